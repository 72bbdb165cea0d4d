/*
 * Main game activity: it hosts the cocos2d-x GL view, keeps a static reference to itself for
 * native code, and links that code to the billing SDK and to Android dialogs. onCreate must run
 * before the other calls, because it sets sMainActivity, payCallback and the handler. Dialog
 * requests go from openDialog through the handler to AlertDialog. Billing results and button
 * presses are reported back through CFunction.
 */
package com.solsario.catandmouse;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class catandmouse extends Cocos2dxActivity
{
	// 静态加载cocos相关的动态库
    static {
        System.loadLibrary("cocos2dcpp");
    }
    
    // 将Activity作为参数传递到Jni
    public static Object getObject(){
    	return sMainActivity;
    }
    
    /**
     * Set in onCreate and never cleared here, so getObject and getMainActivity return null until
     * startup has run.
     */
    public static catandmouse sMainActivity = null;
    public static Context getMainActivity(){
    	return sMainActivity;
    }

    public GameInterface.IPayCallback payCallback = null;
    
    
    private final static int HandlerMsg_opendialog 			= 0x1;
    
    private Handler       handler = null;
    
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        sMainActivity = this;
        
        GameInterface.initializeApp(this);
        
        // PayBack is reported for every result, and PaySuccess only for code 1. For PaySuccess,
        // billingIndex must be a decimal integer or parseInt throws. Code 2 shows the failure
        // toast, and any other code counts as cancelled.
        payCallback = new GameInterface.IPayCallback() {

			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				String result = "";
				CFunction.PayBack();
				switch (resultCode) {
				case 1:
					result = "购买成功！";
					Log.i("-------onResult-------", "billingIndex = " + billingIndex);
					CFunction.PaySuccess(Integer.parseInt(billingIndex));
					break;
				case 2:
					result = "购买失败！";
					break;
				default:
					result = "购买取消！";
					break;
				}
				if(result.length() > 0){
					Toast.makeText(catandmouse.this, result, Toast.LENGTH_SHORT).show();
				}
			}
		};
        
		// Created on the thread that runs onCreate, so dialogs are built on the UI thread even
		// when openDialog is called from another thread.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				switch(msg.what)
				{
				case HandlerMsg_opendialog:
					Bundle b = msg.getData();
					if(b != null)
					{
						String title     = b.getString("title");
						String tip       = b.getString("tip");
						String lefttext  = b.getString("lefttext");
						String righttext = b.getString("righttext");
						
						AlertDialog(title, tip, lefttext, righttext,msg.arg1);
					}
					break;
				default:
					break;
				}

			}
			
		};
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	return glSurfaceView;
    }
    
	/**
	 * nType travels in arg1 and comes back unchanged in DialogOkClick.
	 */
	public void openDialog(String title, String tip, String lefttext, String righttext,int nType){
		Message msg = new Message();
		msg.what = HandlerMsg_opendialog;
		Bundle b = new Bundle();
		b.putString("title",   title);
		b.putString("tip",     tip);
		b.putString("lefttext", lefttext);
		b.putString("righttext", righttext);
		msg.setData(b);
		msg.arg1 = nType;
		handler.sendMessage(msg);
		
	}

	/**
	 * The positive (left) button reports 1 and the negative (right) button reports 2.
	 */
	public void AlertDialog(String title, String tip, String lefttext, String righttext,final int nType){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title)
				.setMessage(tip)
				.setPositiveButton(lefttext, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {CFunction.DialogOkClick(1,nType);}
						})
				.setNegativeButton(righttext, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {CFunction.DialogOkClick(2,nType);}
						});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	

    @Override
    public void onResume()  
    {  
        super.onResume(); 

    }  

    private void exitGame() {
		 // Confirming finishes the activity and ends the process; cancelling only shows a toast.
		 GameInterface.exit(this, new GameInterface.GameExitCallback() {
             public void onConfirmExit() {
                 catandmouse.this.finish();
                 System.exit(0);
             }
			@Override
			public void onCancelExit() {
				Toast.makeText(catandmouse.this, "取消退出", Toast.LENGTH_SHORT).show();
			}
	     });
	  	}  
   
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
  
        // Back is consumed, so only the SDK exit prompt can close the game.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
        	exitGame(); 
            return true;  
        }  
        return super.onKeyDown(keyCode, event); 
    } 
    
}
