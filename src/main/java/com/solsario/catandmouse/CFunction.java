/*
 * Native callbacks that report payment outcomes and dialog button choices to the game engine.
 */
package com.solsario.catandmouse;

/**
 * 此处声明C++ 需要实现的函数，使用时，可直接调用，
 * JNI的加载程序将根据名字映射到C++函数
 */
public class CFunction {
	public static native void PayBack();
	
	public static native void PaySuccess(int payIndex);
	
	public static native void DialogOkClick(int nID, int nType);
}
