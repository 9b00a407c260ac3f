/*
 * Runs a Cocos2d-x Lua game as an Android activity: the native cocos2dlua library loads when the
 * class initializes, and lifecycle events and activity results are forwarded to JniCommon.
 * onCreate stores the static instance, initializes JniCommon and PayManager and starts an update
 * check, while onCreateView builds the GL surface that the key and lifecycle callbacks use. A
 * screen-dim wake lock is acquired in onResume and released in onPause, alongside showing or
 * hiding the surface.
 */
package com.tc2020.dn2016;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.games.GameLibLua.JniCommon;
import com.games.GameLibLua.UpdateManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class dn2016 extends Cocos2dxActivity{
	public Cocos2dxGLSurfaceView mGlSurfaceView;
	private UpdateManager m_updateManager;
	public static int GAME_ID = 88;
	/**
	 * Set in onCreate, so it is null before the first onCreate and points at the most recently
	 * created activity afterwards.
	 */
	private static Cocos2dxActivity mInstance;
	private PowerManager.WakeLock mWakeLock;
	
	static
	{
		System.loadLibrary("cocos2dlua");
	}
	
	
	public static Cocos2dxActivity getInstance() {
	        return mInstance;
	 }
	public void ExitGame(){
    	
    	JniCommon.nativeEndGame();
    	
    }
	
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         JniCommon.onActivityResult(requestCode, resultCode, data);
    }
    
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		Log.v("dn2016", "onCreate");
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
		mInstance = this;
		JniCommon.init(this);
		PayManager.onInit(this);
		System.out.println("Activity onCreate");		
		m_updateManager = new UpdateManager(this);
		m_updateManager.checkUpdateInfo();
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		mGlSurfaceView=new Cocos2dxGLSurfaceView(this);
		// Requests 5/6/5 red, green and blue bits with no alpha, a 16-bit depth buffer and an
		// 8-bit stencil buffer.
		mGlSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return mGlSurfaceView;
	}
	
	@Override
	protected void onDestroy() {
		JniCommon.onDestroy();
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean result = false;
		System.out.println("GoldFlower Key Back!");
		// Only MENU and BACK go to the GL surface and are reported handled; every other key
		// returns false without calling super.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_BACK: {

			mGlSurfaceView.onKeyDown(keyCode, event);
			result = true;

		}
		break;

		}
		return result;
	}
	@Override
	protected void onPause() {
		Log.v("dn2016", "onPause");
		super.onPause();
		JniCommon.onPause();
		// Relies on onCreateView having already set mGlSurfaceView.
		mGlSurfaceView.setVisibility(View.INVISIBLE);
		if (mWakeLock != null) {
			try {
				if (mWakeLock.isHeld()) {
					mWakeLock.release();
				}
			} catch (Exception e) {}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		JniCommon.onResume();
		Log.v("dn2016", "onResume");
		mGlSurfaceView.setVisibility(View.VISIBLE);
		mGlSurfaceView.requestFocus();
		UpdateWakeLock();
	}
	public void requestFocus() {
		mGlSurfaceView.requestFocus();
	}
	private void UpdateWakeLock() {
		// Releases the previous lock before replacing it, so repeated resumes never leave an older
		// lock held with no reference to it.
		if (null != mWakeLock) {
			if (mWakeLock.isHeld()) {
				mWakeLock.release();
			}
		}
		PowerManager powerMgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = powerMgr.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,"dn2016");
		// Without reference counting, the single release in onPause frees the lock no matter how
		// often it was acquired.
		mWakeLock.setReferenceCounted(false);
		mWakeLock.acquire();
	}
}
