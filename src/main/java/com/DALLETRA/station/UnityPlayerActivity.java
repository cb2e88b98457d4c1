/*
 * Bridges a Unity game to the MWPlatform/MWSDK channel SDK. Unity scripts call the public methods
 * here (Init, Login, Pay, CreateRole and so on), often with JSON strings, and these are parsed
 * into SDK objects and handed to the SDK on the main looper. SDK results arrive in the single
 * listener that initSDK registers during onCreate. Each result becomes a small JSON object with a
 * numeric "code" field and goes back to one fixed Unity method through callUnityFunc. Login
 * depends on the initSuccess flag that the init callback sets, and the activity and some lifecycle
 * callbacks are also forwarded to MWSDK and to the embedded UnityPlayer.
 */
package com.DALLETRA.station;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.mw.sdk.MWSDK;
import com.mw.sdk.PayParams;
import com.mw.sdk.UserExtraData;
import com.mw.sdk.platform.MWExitListener;
import com.mw.sdk.platform.MWInitListener;
import com.mw.sdk.platform.MWPlatform;
import com.mw.sdk.verify.UToken;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the UnityPlayer view as the whole content of the activity and is also the receiver for
 * calls made from Unity scripts.
 */
public class UnityPlayerActivity extends Activity 
{
	
	private static final String TAG = "【LWQN_NP_MAO_WAN_TMCS】";
	protected UnityPlayer mUnityPlayer;
	/**
	 * Static reference set only by the first instance that runs onCreate; later instances leave it
	 * pointing at that first one.
	 */
	static UnityPlayerActivity currentActivity = null;
	
	/**
	 * Values sent to Unity in the "code" field of each callback JSON; the Unity side tells events
	 * apart only by these numbers, so changing one means changing the script that reads it.
	 */
	int CODE_INIT_SUCCESS = 1;//初始化成功
	int CODE_INIT_FAILURE = 2;//初始化失败
	int CODE_LOGIN_SUCCESS = 3;//登陆成功
	int CODE_LOGIN_FAILURE = 4;//登陆失败
	int CODE_SWITCH_ACCOUNT_SUCCESS = 5;//切换账号成功
	int CODE_SWITCH_ACCOUNT_FAILURE = 6;//切换账号失败
	int CODE_LOGOUT_SUCCESS = 7;//登出成功
	int CODE_LOGOUT_FAILURE = 8;//登出失败
	int CODE_PAY_SUCCESS = 9;//支付成功
	int CODE_PAY_FAILURE = 10;//支付失败 
	
	int CODE_SERVICEFLAG = 14 ;//发送ServiceFlag
	
	//上传用户信息 1, 选择服务器 2，创建角色  3，进入游戏 4，升级  5，退出游戏/切换角色
	int SELECT_SERVER = 1;//选择服务器
	/**
	 * Passed to UserExtraData.setDataType; requestUpdateRole is called with CREATE_ROLE,
	 * ENTER_GAME or LEVEL_UP.
	 */
	int CREATE_ROLE = 2;//创建角色
	int ENTER_GAME = 3;//进入游戏   选择角色进入游戏
	int LEVEL_UP = 4;//升级
	int EXIT_GAME = 5;//退出游戏/切换角色
	
	/**
	 * callUnityFunc delivers every result to this object and method through UnitySendMessage, so
	 * both names must match a GameObject and a script method in the running scene.
	 */
	private String gameObjectName = "GameManager";// gameObject名称
	private String functionName = "PlatformCallBack";// 脚本方法名称
	
	/**
	 * Set only in onInitResult. Login returns without doing anything while it is false, for
	 * example when Unity calls Init before the SDK has reported result code 1.
	 */
	private boolean initSuccess = false;
	/**
	 * Guards initSDK in onCreate; as an instance field it starts false for every new activity
	 * instance.
	 */
	private boolean isInit = false ;//判断是否初始化过
	
	
	/**
	 * Only logs; account switches made inside the SDK reach Unity through onSwitchAccount.
	 */
	public void switchAccount(){
		Log.d(TAG," switchAccount() ");
	}
	
	/**
	 * Forwards role data to requestUpdateRole tagged CREATE_ROLE (2); upData must be JSON with the
	 * keys that method reads.
	 */
	public void CreateRole(String upData){//创建角色
		Log.e(TAG," CreateRole（）upData = "+upData);
		requestUpdateRole(upData, CREATE_ROLE);
	}
	
	/**
	 * This hook, the other update and unzip hooks and GameServerSelect only log, and each ignores
	 * its data argument.
	 */
	public void CheckUpdateFinish(String data){
		Log.d(TAG," CheckUpdateFinish() ");
	}
	
	public void CheckUpdateStart(String data){
		Log.d(TAG," CheckUpdateStart () ");
	}
	
	public void UnzipResFinish(String data){
		Log.d(TAG," UnzipResFinish() ");
	}
	
	public void UnzipResStart(String data){
		Log.d(TAG," UnzipResStart() ");
	}
	
	public void FirstEnterGame(String upData){
		Log.e(TAG," FirstEnterGame（）upData = "+upData);
		requestUpdateRole(upData, ENTER_GAME);
	}
	
	/**
	 * The query methods up to getChannelName return fixed empty strings, zero or false without
	 * contacting the SDK.
	 */
	public String getChannelVersion(){
		return "";
	}
	
	public void GameServerSelect(String data){
		Log.d(TAG," GameServerSelect() ");
	}
	
	public void RoleLevelUp(String upData){//角色等级提升
		Log.e(TAG," RoleLevelUp（）upData = "+upData);
		requestUpdateRole(upData, LEVEL_UP);
	}
	
	public String getConfigValue(String key){
		return "";
	}
	
	public boolean isFuncSupport(int func){
		return false;
	}
	
	public int getChannelType(){
		return 0;
	}
	
	public int getParentChannelType(){
		Log.d(TAG," getParentChannelType () ");
		return 0;
	}
	
	public String getSDKVersion(){
		return "";
	}
	
	public String getChannelName(){
		return "";
	}
	
	/**
	 * Starts login first, then sends serviceFlag "0" to Unity. Because Login returns early until
	 * init has succeeded, a call that comes too early sends only the service-flag message.
	 */
	public void Init() {
		Login();
		Log.d(TAG,"  unity call java - Init() ");
		SendServiceFlag();
	}
	
	public void LogOut() {
		Log.d(TAG," LogOut() ");
		// Posts the logout to the main thread's looper, so the SDK call runs there whatever thread
		// Unity calls from; the outcome arrives later in onLogout.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG,"getMainLooper LogOut() ");
				MWPlatform.getInstance().logout(); //登出
			}
		});
	}


	public void Login() {
		// Without successful init the call is dropped and nothing is sent to Unity, so the script
		// must call again after it receives CODE_INIT_SUCCESS.
		if (!initSuccess) {
			Log.d(TAG," Login（） initSuccess == false ");
			return;
		}
		Log.d(TAG," Login() ");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG,"getMainLooper Login() ");
				MWPlatform.getInstance().login(UnityPlayerActivity.this);//登陆
			}
		});
	}
	
	
	private void initSDK() {
		// The listener registered here receives init, login, logout, pay, real-name and
		// account-switch results for the life of this instance. Each handler wraps its result in
		// JSON and passes it to callUnityFunc.
		MWPlatform.getInstance().init(UnityPlayerActivity.this, new MWInitListener() {
			@Override
			public void onInitResult(int resultCode, String msg) {
				Log.d(TAG," init result.code : " + resultCode + " ; msg : " + msg);
				// SDK code 1 becomes CODE_INIT_SUCCESS (1) and code 2 becomes CODE_INIT_FAILURE
				// (2). Any other code leaves initSuccess unchanged and sends nothing to Unity.
				if (resultCode == 1) {
					// 初始化成功
					initSuccess = true;
					Log.e(TAG, "user init Success ");
					JSONObject result = new JSONObject();
					try {
						result.put("code", CODE_INIT_SUCCESS);
						// game_id and partner_id are always sent as empty strings.
						result.put("game_id", "");
						result.put("partner_id", "");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					callUnityFunc(result.toString());
				} else if (resultCode == 2) {
					initSuccess = false;
					Log.e(TAG, " user init failed . ");
					JSONObject result = new JSONObject();
					try {
						result.put("code", CODE_INIT_FAILURE);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					callUnityFunc(result.toString());
				}
			}
			
			
			@Override
			public void onLoginResult(int resultCode, UToken token) {
				// SDK result 4 becomes CODE_LOGIN_SUCCESS (3) with the token fields, and 5 becomes
				// CODE_LOGIN_FAILURE (4). Any other value is dropped.
				switch (resultCode) {
					case 4://登录成功
						Log.e(TAG,"用户登陆成功");
						Log.e(TAG,"用户登陆成功:" + token.getOpen_id());
						String userid = token.getOpen_id();
						String accesstoken = token.getToken() ;
						String timestamp = token.getTimestamp() ;
						String users_info = token.getReal_name_info();//实名信息
						Log.d(TAG," QuickUnityLoginNotify onSuccess（） ");
						JSONObject result = new JSONObject();
						try {
							result.put("code", CODE_LOGIN_SUCCESS);
							result.put("timestamp", timestamp);
							// "account" carries the token's real-name info string, not an account
							// name.
							result.put("account", users_info);
							result.put("userid", userid);//                     用户id
							result.put("token", accesstoken);//              token
						} catch (Exception e) {
							e.printStackTrace();
						}
						callUnityFunc(result.toString());
						break;
					case 5://登录失败
						Log.e(TAG,"用户登陆失败");
						Log.d(TAG," QuickUnityLoginNotify onCancel（） ");
						JSONObject failureResult = new JSONObject();
						try {
							failureResult.put("code", CODE_LOGIN_FAILURE);
						} catch (Exception e) {
							e.printStackTrace();
						}
						callUnityFunc(failureResult.toString());
						break;
					default:
						break;
				}
			}

			@Override
			public void onLogout() {
				Log.e(TAG, "CP用户登出回调");
				JSONObject result = new JSONObject();
				try {
					// Every SDK logout is reported as CODE_LOGOUT_SUCCESS (7); this listener never
					// sends a logout failure.
					result.put("code", CODE_LOGOUT_SUCCESS);
				} catch (Exception e) {
					e.printStackTrace();
				}
				callUnityFunc(result.toString());
			}

			@Override
			public void onPayResult(int resultCode, String msg) {
				Log.e( TAG, "pay result. code:" + resultCode + ";msg:" + msg);
				// SDK code 10 becomes CODE_PAY_SUCCESS (9), and 11, 33 and 34 all become
				// CODE_PAY_FAILURE (10). msg is only logged and never passed to Unity, and other
				// codes send nothing.
				switch (resultCode) {
					case 10://支付成功
						JSONObject successResult = new JSONObject();
						try {
							successResult.put("code", CODE_PAY_SUCCESS);
						} catch (Exception e) {
							e.printStackTrace();
						}
						callUnityFunc(successResult.toString());
						break;
					case 11:
					case 33:
					case 34:
						JSONObject failureResult = new JSONObject();
						try {
							failureResult.put("code", CODE_PAY_FAILURE);
						} catch (Exception e) {
							e.printStackTrace();
						}
						callUnityFunc(failureResult.toString());
						break;
					default:
						break;

				}
			}

			/**
			 * 实名信息回调
			 */
			@Override
			public void onRealNameResult(String info) {
				Log.e(TAG, "返回实名信息："+info);
			}

			/**
			 *      游戏内切换用户
			 */
			@Override
			public void onSwitchAccount(UToken token) {
				Log.e(TAG,"CP切换账号:"+token.getOpen_id());
				JSONObject result = new JSONObject();
				try {
					result.put("code", CODE_SWITCH_ACCOUNT_SUCCESS);
					// The key is spelled "Open_id", unlike the "userid" key used for the same
					// value after login.
					result.put("Open_id", token.getOpen_id());
				} catch (Exception e) {
					e.printStackTrace();
				}
				callUnityFunc(result.toString());
			}

		});
	}
	
	
	/**
	 * payData must be JSON that holds every key read below. A missing key throws JSONException,
	 * which is only printed, so no payment starts and Unity gets no callback. Price is read as a
	 * string and parsed, so "6" becomes 6.0.
	 */
	public void Pay(String payData){//充值
		Log.e(TAG," unity call java -- CP点击支付");
		Log.d(TAG," Pay() payData = " + payData);
		try {
			JSONObject jb = new JSONObject(payData);
			final PayParams params = new PayParams();
			// Quantity is fixed at 1 and ratio at 100 whatever the payload holds.
			params.setBuyNum(1);//购买数量,默认是1
			params.setExtension(jb.getString("Extension"));//通知发货时回传的参数
			params.setPrice(Double.valueOf(jb.getString("Price")));//价格
			params.setProductId(jb.getString("ProductId"));//产品ID
			params.setRatio(100);//兑换比例
			params.setProductName(jb.getString("ProductName"));//产品名称
			params.setProductDesc(jb.getString("ProductDesc"));//产品描述
			params.setRoleId(jb.getString("RoleId"));//角色ID
			params.setRoleLevel(jb.getString("RoleLevel"));//角色等级
			params.setRoleName(jb.getString("RoleName"));//角色名称
			params.setServerId(jb.getString("ServerId"));//区服ID
			params.setServerName(jb.getString("ServerName"));//区服名称
			params.setVip(jb.getString("VipLevel"));//vip等级
			params.setCpOrderID(jb.getString("CpBill"));//CP的订单ID
			
			// params is final so the posted Runnable can capture it; the SDK pay call runs on the
			// main looper and reports through onPayResult.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Log.d(TAG,"getMainLooper Pay() ");
					MWPlatform.getInstance().pay(UnityPlayerActivity.this, params);//充值
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	public boolean quit() {//退出应用程序
		// Hands exit handling to the SDK with an empty onGameExit, so this code itself closes
		// nothing. The returned true is ignored by onKeyDown.
		MWPlatform.getInstance().exitSDK(new MWExitListener() {
			@Override
			public void onGameExit() {
			}
		});
		return true;
	}
	
	public void callUnityFunc(String paramStr) {
		Log.d(TAG, " callUnityFunc()  paramStr = "+paramStr+" gameObjectName = " + gameObjectName + " functionName = " + functionName);
		// UnitySendMessage takes only a string, so every result is serialized JSON and the Unity
		// script must parse it.
		UnityPlayer.UnitySendMessage(gameObjectName, functionName, paramStr);
		
	} 

	
	/**
	 *  发送ServiceFlag
	 */
	private void SendServiceFlag(){
		Log.d(TAG,  " SendServiceFlag() " );
		// If a put throws, ret stays "" and that empty string is still sent to Unity.
		JSONObject result = new JSONObject();
		String ret = "";
		try {
			result.put("code", CODE_SERVICEFLAG);
			result.put("serviceFlag", "0");
			ret = result.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callUnityFunc(ret);
	}
	
	//上报信息
	private void submitExtraData(int roleType){
		Log.e(TAG," submitExtraData  上报信息 ");
		// Fills fixed placeholder strings instead of real role data and calls the SDK on the
		// calling thread, unlike requestUpdateRole.
		UserExtraData extraData = new UserExtraData();
		extraData.setDataType(roleType);
		extraData.setRoleID("roleid");//用户角色ID
		extraData.setLineID("1");
		extraData.setRoleName("rolename");//用户角色对应名称
		extraData.setRoleLevel("rolelv");//用户角色等级
		extraData.setServerID("serverid");//用户所属游戏服务器ID
		extraData.setServerName("servername");//用户所属游戏服务器名称
		extraData.setRoleCreateTime(System.currentTimeMillis() / 1000);//角色创建时间
		extraData.setRoleLevelUpTime(System.currentTimeMillis() / 1000);//角色升级时间
		extraData.setMoneyNum(1);//用户余额
		extraData.setVip("1");//用户当前VIP等级
		extraData.setReincarnation("2");//角色转生等级
		// 提交数据接口
		MWPlatform.getInstance().submitExtraData(extraData);
	}
	
	
	//上传信息
	public void requestUpdateRole(String upData, final int roleType) {
		// Reads RoleId, RoleName, RoleLevel, ServerId, ServerName and VipLevel from upData; a
		// missing key throws JSONException before anything is posted, so that report is skipped.
		Log.d(TAG, " requestUpdateRole() isCreateRole = " + roleType);
		try {
			JSONObject jb = new JSONObject(upData);
			final UserExtraData data = new UserExtraData();
			data.setDataType(roleType);
			data.setRoleID(jb.getString("RoleId"));//用户角色ID
			data.setLineID("1");
			data.setRoleName(jb.getString("RoleName"));//用户角色对应名称
			data.setRoleLevel(jb.getString("RoleLevel"));//用户角色等级
			data.setServerID(jb.getString("ServerId"));//用户所属游戏服务器ID
			data.setServerName(jb.getString("ServerName"));//用户所属游戏服务器名称
			// Creation and level-up times both get the current time in whole seconds, e.g. 5 999
			// ms becomes 5, so every report claims the role was created just now.
			data.setRoleCreateTime(System.currentTimeMillis() / 1000);//角色创建时间
			data.setRoleLevelUpTime(System.currentTimeMillis() / 1000);//角色升级时间
			data.setMoneyNum(1);//用户余额
			data.setVip(jb.getString("VipLevel"));//用户当前VIP等级
			data.setReincarnation("2");//角色转生等级
			
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Log.d(TAG,"getMainLooper isCreateRole() ");
					// 提交数据接口
					MWPlatform.getInstance().submitExtraData(data);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 检查权限，未授予时申请权限
	 */
	public int checkSelfPermission() {	
		// Checks both phone-state and storage permissions, and any exception falls through to the
		// same permission request.
		try {
			System.out.println("  ======= checkSelfPermission  =====  ");
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED 
					&& ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ) {
				System.out.println("==[QUICK]======有check权限,执行初始化=======");
				// When both permissions are granted, this starts a new instance of this activity
				// and finishes the current one.
				this.startActivity(new Intent(UnityPlayerActivity.this, UnityPlayerActivity.class));
				this.finish();
			} else {
				System.out.println("===== 没有check权限,申请权限 权限数组 ======");
				String[] permissions = new String[]{
						Manifest.permission.READ_PHONE_STATE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE
				};
				// Request code 1; the answer reaches onRequestPermissionsResult, which passes it
				// only to MWSDK.
				ActivityCompat.requestPermissions(this, permissions, 1);
				System.out.println("====  申请权限 权限数组 ======");
			}
		} catch (Exception e) {
			System.out.println("==[QUICK]======异常 继续申请=======");
			String[] permissions = new String[]{
					Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE
			};
			ActivityCompat.requestPermissions(this, permissions, 1);
		}
		// Always returns 1, whether permissions were granted or requested.
		return 1;
	}

	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}
	
	@Override protected void onCreate (Bundle savedInstanceState)
	{
		
		// The first instance is stored; later instances never replace it.
		if(currentActivity == null)
		{
			//得到当前activity  
			currentActivity = this;
		}
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// Passes the "unity" intent extra through unchanged unless a subclass overrides
		// updateUnityCommandLineArguments.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);

		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		// initSDK runs once per instance, after the UnityPlayer exists, so init callbacks can
		// already reach Unity.
		if (!isInit) {
			initSDK();
			isInit = true;
		}
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE key events go straight to Unity; all others take normal dispatch, which
		// leads to onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Back starts the SDK exit flow through quit, but the key event is still injected into Unity
	 * as well.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) { if (keyCode == KeyEvent.KEYCODE_BACK) {quit(); } return mUnityPlayer.injectEvent(event); }
	@Override public boolean onKeyUp(int keyCode, KeyEvent event)		{ return mUnityPlayer.injectEvent(event); }
	@Override public boolean onTouchEvent(MotionEvent event)		{ return mUnityPlayer.injectEvent(event); }
	@Override public boolean onGenericMotionEvent(MotionEvent event)	{ return mUnityPlayer.injectEvent(event); }

	@Override protected void onNewIntent(Intent intent) {
		MWSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
		Log.d(TAG, "GameActivity:onNewIntent");
		// Replaces the stored intent so later getIntent calls see the new one.
		setIntent(intent);
	}
	@Override protected void onDestroy ()
	{
		Log.d(TAG, "GameActivity:onDestroy");
		// The SDK is told before the Unity player is destroyed and before super.onDestroy.
		MWSDK.getInstance().onDestroy();
		mUnityPlayer.destroy();
		super.onDestroy();
	}

	// onPause()是App退到后台时候触发  --> 最小化
	@Override protected void onPause()
	{
		Log.d(TAG, "GameActivity:onPause");
		MWSDK.getInstance().onPause();
		super.onPause();
		mUnityPlayer.pause();
		
	}

	// onResume()是App从后台返回时触发
	@Override protected void onResume()
	{
		Log.d(TAG,  "GameActivity:onResume");
		MWSDK.getInstance().onResume();
		super.onResume();
		mUnityPlayer.resume();
		
	}

	@Override
	protected void onStart() {
		Log.d(TAG, "GameActivity:onStart");
		MWSDK.getInstance().onStart();
		super.onStart();
		mUnityPlayer.start();
	}

	@Override
	protected void onRestart() {
		MWSDK.getInstance().onRestart();
		super.onRestart();
		Log.d(TAG, "GameActivity:onRestart");
	}

	@Override protected void onStop()
	{
		Log.d(TAG, "GameActivity:onStop");
		MWSDK.getInstance().onStop();
		super.onStop();
		mUnityPlayer.stop();
	}

	@Override public void onLowMemory() {
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only the critical running level triggers Unity's low-memory handling; other trim levels
		// just reach super.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {mUnityPlayer.lowMemory();} 
	}

	// Pass any configuration change to the unity player
	@Override public void onConfigurationChanged(Configuration newConfig) {
		Log.d(TAG, "GameActivity:onConfigurationChanged");
		MWSDK.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged (boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		MWSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "GameActivity:onActivityResult");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// super is not called, so the result goes only to MWSDK, including the permissions asked
		// for in checkSelfPermission.
		MWSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
	}


	
}
