/*
 * Static wrappers over the billing SDK: two methods start a purchase for a pay code and send the
 * result to the activity's payCallback, and two read flags from the SDK.
 */
package com.solsario.catandmouse;

import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

public class CMPay {

    public static void payNormal(String paycode){
        Context context = catandmouse.getContext();
        // Does nothing when there is no context yet. The context must be a catandmouse instance,
        // because the cast is needed to reach its payCallback.
        if(context != null){
            GameInterface.doBilling(context, true , true, paycode ,null , ((catandmouse)context).payCallback);
        }
    }

    public static void payRight(String paycode){
        Context context = catandmouse.getContext();
        if(context != null){
            GameInterface.doBilling(context, 1 , 4, paycode, null, ((catandmouse)context).payCallback);
        }
    }

	
	public static boolean isMusicEnable(){
    	return GameInterface.isMusicEnabled();
    }
    
    public static boolean getActivateFlag(String paycode){
        return GameInterface.getActivateFlag(paycode);
    }

}
