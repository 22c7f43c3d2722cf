/*
 * Android entry point: starts the libGDX application with a new Game, initializes the billing SDK
 * and its login listener, and bridges SDK and Android UI calls for the game. Purchases go through
 * BuyProduct to the SDK, whose callback credits diamonds through MenuShop. Exit and the cdkey text
 * field touch Android dialogs or views, so they are posted to the UI thread. The static helpers
 * all use actInstance, which is set in onCreate.
 */
package com.welvimex.popStar;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.yg.xmxx.game.MenuShop;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AndroidApplication 
{
	public static GamePlayer player;

	public static GameScreen screen;

	public static GameAssets assets;

	public static GameSetting setting;


	public static MainActivity actInstance = null;
	
	/** 游戏画面宽度 */
	public static final int width = 480;

	/** 游戏画面高度 */
	public static final int height = 800;

	private static final String TAG = "PopActiveTag";
	
	/**
	 * Both maps are keyed by the same billing indices: itemMap gives the item's display name and
	 * itemGoldMap the number of diamonds it grants, for example "003" grants 50.
	 */
	static Map<String, String> itemMap = new HashMap<String, String>();
	 HashMap<String, Integer> itemGoldMap = new HashMap<String, Integer>();
	
	
	AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		itemMap.put("001", "1钻石");
		itemMap.put("002", "20钻石");
		itemMap.put("003", "50钻石");
		itemMap.put("004", "100钻石");
		itemMap.put("005", "160钻石");

		itemGoldMap.put("001", 1);
		itemGoldMap.put("002", 20);
		itemGoldMap.put("003", 50);
		itemGoldMap.put("004", 100);
		itemGoldMap.put("005", 160);
			
			config.useAccelerometer = false;
			config.useCompass = false;
			config.useImmersiveMode = false;
			config.useWakelock = true;
			// The config flags are set before initialize, which reads them when it builds the
			// libGDX backend.
			this.initialize(new Game(), config);
			
			actInstance = this;
			// 初始化游戏
			GameInterface.initializeApp(this);
	
		Log.e(TAG, "start OnCreate");
		GameInterface.setLoginListener(this, new GameInterface.ILoginCallback() {
			@Override
			public void onResult(int eCode, String billingIndex, Object obj) {
				System.out.println("Login.Result=" + billingIndex);
				// The login result is only logged; nothing else is done with it.
				if (eCode == 2
						|| eCode == 1) {
					// 处理登录成功时的操作
					Log.d("login", "success");
				}
				if (eCode == 22
						|| eCode == 11) {
					// 处理登录失败时的操作
					Log.d("login", "failed");
				}
				if (eCode == 0) {
					Log.d("login", "UNKOWN");
				}
			}
		});
	}

	protected void OnStart() 
	{
		Log.e(TAG, "start OnStart");
	}

	public static void BuyProduct(String billingIndex, String strUUID) {
		GameInterface.doBilling(actInstance, true, true, billingIndex, strUUID,
				actInstance.payCallback);

	}

	/**
	 * 支付结果处理结果
	 */
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {

			// Unknown billing indices are ignored without a toast. Code 1 credits itemGoldMap's
			// count, for example "004" adds 100 diamonds; code 2 is reported as a failure, and any
			// other code as cancelled.
			if (itemMap.containsKey(billingIndex)) {
				String result = "";
				switch (resultCode) {
				
				case 1:
					result = "购买道具：[" + itemMap.get(billingIndex) + "] 成功！";
					//调用支付成功后的处理方法
					MenuShop.actInstance.obtainDiamond(itemGoldMap.get(billingIndex));
					
				
					break;
				case 2:
					result = "购买道具：[" + itemMap.get(billingIndex) + "] 失败！";
					break;
				default:
					result = "购买道具：[" + itemMap.get(billingIndex) + "] 取消！";
					break;
				}
				Toast.makeText(MainActivity.this, result, Toast.LENGTH_SHORT).show();
			}
		}
	};

	
	public void exitGame(){
		//调用      SDK退出接口
	       GameInterface.exit(this, new GameInterface.GameExitCallback() {  

	           @Override  
	           public void onConfirmExit() {  
	                 actInstance.finish();  
	                 System.exit(0); 
	           }  
	  
	           @Override  
	           public void onCancelExit() {  
	                 Toast.makeText(actInstance,"取消", Toast.LENGTH_SHORT).show();  
	           }  
	       });  
	       	
	}
	
	//返回键处理
	@Override  
		public boolean onKeyDown(int keyCode, KeyEvent event) {  
			//判断按键
			if (keyCode == KeyEvent.KEYCODE_BACK) {  
				// Returning true consumes the back key, so Android does not close the activity,
				// and the game's screen decides what back means.
				Game.screen.onBackPressed();
				return true;  
			}  
			return super.onKeyDown(keyCode, event);  
		}

	/** Game.app.exit(), the Menu's last back step, asks through the SDK. */
	@Override
	public void exit() {
		// exitGame opens an SDK dialog, so it is posted to the UI thread; the process ends only if
		// the player confirms.
		runOnUiThread(new Runnable() {
			public void run() {
				exitGame();
			}
		});
	}

	public static void showToast(final String text) {
		actInstance.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(actInstance, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private EditText cdkeyInput;

	/** Puts a text field over the game where MenuCdkey draws its text box (100, 410, 280x52). */
	public static void showCdkeyInput() {
		actInstance.runOnUiThread(new Runnable() {
			public void run() {
				// The field is created and placed only once, using the view size at that moment;
				// later calls just make it visible again.
				if (actInstance.cdkeyInput == null) {
					actInstance.cdkeyInput = new EditText(actInstance);
					View view = actInstance.graphics.getView();
					// Maps the 280x52 box from the 480x800 area to view pixels; a 960x1600 view
					// gives 560x104 at left margin 200. The top margin flips the game's y-up
					// coordinate: 800-410-52 = 338, times 1600/800, gives 676.
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(280 * view.getWidth() / width,
							52 * view.getHeight() / height);
					params.leftMargin = 100 * view.getWidth() / width;
					params.topMargin = (height - 410 - 52) * view.getHeight() / height;
					actInstance.addContentView(actInstance.cdkeyInput, params);
				}
				actInstance.cdkeyInput.setVisibility(View.VISIBLE);
			}
		});
	}

	public static void fadeCdkeyInput() {
		actInstance.runOnUiThread(new Runnable() {
			public void run() {
				if (actInstance.cdkeyInput != null) {
					// GONE hides the field and frees its layout space; before the first
					// showCdkeyInput there is nothing to hide.
					actInstance.cdkeyInput.setVisibility(View.GONE);
				}
			}
		});
	}

	public static Object getSelf() {
		return actInstance;
	}

	public static boolean is_open_music() {
		return GameInterface.isMusicEnabled();
	}
}
