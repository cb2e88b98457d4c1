/*
 * Drives UnityPlayerActivity under Robolectric and checks its bridge between the game player and
 * the channel SDK only through log output. Each test clears ShadowLog, then calls an activity
 * method or raises an SDK answer through the listener captured at setup. Where the activity posts
 * its work, the test drains the main looper. It then compares the lines logged under the
 * UnityPlayer, MWPlatform and MWSDK tags. Messages for the game are read back as the JSON that
 * follows the UnitySendMessage GameManager.PlatformCallBack prefix.
 */
package com.DALLETRA.station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.mw.sdk.platform.MWInitListener;
import com.mw.sdk.platform.MWPlatform;
import com.mw.sdk.verify.UToken;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

	/**
	 * Prefix of the log line written for each message sent to GameManager.PlatformCallBack;
	 * unity() strips it, so only the JSON payload remains.
	 */
	private static final String TO_UNITY = "UnitySendMessage GameManager.PlatformCallBack ";
	/**
	 * Role JSON used by the role reports; tests expect RoleId r1, RoleName Ann, level 5, server s1
	 * North and vip 2 to come back in the logged report.
	 */
	private static final String ROLE = "{\"RoleId\":\"r1\",\"RoleName\":\"Ann\",\"RoleLevel\":\"5\",\"ServerId\":\"s1\",\"ServerName\":\"North\",\"VipLevel\":\"2\"}";
	/**
	 * Swaps ROLE's closing brace for the order keys, so the result is one object holding ROLE plus
	 * Extension, Price, ProductId, ProductName, ProductDesc and CpBill;
	 * payAnswersAndOrderMissingAKey renames CpBill to Bill to get an order with a key missing.
	 */
	private static final String ORDER = ROLE.replace("}", ",\"Extension\":\"e\",\"Price\":\"6\",\"ProductId\":\"p1\","
			+ "\"ProductName\":\"Gems\",\"ProductDesc\":\"60 gems\",\"CpBill\":\"CP-42\"}");

	private ActivityController<UnityPlayerActivity> controller;
	private UnityPlayerActivity activity;
	/**
	 * Lets tests raise SDK answers directly, without going through the activity.
	 */
	private MWInitListener sdk;

	/** Starts the activity as Android does: from the launcher intent of the manifest. */
	@Before
	@SuppressWarnings("unchecked")
	public void startFromLauncher() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the launcher activity from the merged manifest, so tests use the same entry
		// point as a device; getLaunchIntentForPackage gives null when the package has no launcher
		// activity, and the next line would then throw.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.DALLETRA.station");
		// startShowsFocusedPlayerAndSendsInitOnce reads this extra back to confirm the intent
		// reached the activity unchanged.
		launch.putExtra("unity", "-force-gles");
		// The cast is unchecked, so a manifest naming some other class would only fail once the
		// instance is used as a UnityPlayerActivity.
		Class<UnityPlayerActivity> launched = (Class<UnityPlayerActivity>) Class.forName(launch.getComponent().getClassName());
		// setup() runs create, start, postCreate, resume and visible, so every test begins with a
		// resumed, shown activity whose startup messages are already logged.
		controller = Robolectric.buildActivity(launched, launch).setup();
		activity = controller.get();
		// initListener is only assigned by MWPlatform.init, so after setup it holds the listener
		// the activity registered during startup.
		sdk = MWPlatform.getInstance().initListener;
	}

	/**
	 * Message text of every line logged under one tag, in the order written; empty if nothing was
	 * logged under it since the last ShadowLog.clear().
	 */
	private static List<String> log(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	/** What the Unity player was sent for GameManager.PlatformCallBack. */
	private static List<String> unity() {
		List<String> sent = new ArrayList<>();
		for (String line : log("UnityPlayer")) {
			// Lines under the same tag without the prefix, such as injectEvent or lifecycle lines,
			// are dropped.
			if (line.startsWith(TO_UNITY)) sent.add(line.substring(TO_UNITY.length()));
		}
		return sent;
	}

	private static long count(String tag, String prefix) {
		// Matches a prefix rather than a whole line because logged text carries varying detail,
		// such as a full Intent or Configuration.
		return log(tag).stream().filter(line -> line.startsWith(prefix)).count();
	}

	private static void idle() {
		// Runs every task posted to the main looper; an assertion placed before this call sees
		// none of the posted work yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsFocusedPlayerAndSendsInitOnce() {
		assertEquals("com.DALLETRA.station", activity.getPackageName());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("-force-gles", activity.getIntent().getStringExtra("unity"));
		// The player view has to be the first child of the content frame, which is where
		// setContentView puts it.
		assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(activity.mUnityPlayer.isFocused());
		// This test does not clear the log, so it sees the messages from setup: exactly one, init
		// code 1 with empty game and partner ids.
		assertEquals(Arrays.asList("{\"code\":1,\"game_id\":\"\",\"partner_id\":\"\"}"), unity());
	}

	@Test
	public void initAsksForLoginThenSendsServiceFlag() {
		ShadowLog.clear();
		activity.Init();
		idle();
		// Order matters: the service flag (code 14) comes first, then a login result (code 3).
		assertEquals("{\"code\":14,\"serviceFlag\":\"0\"}", unity().get(0));
		assertTrue(unity().get(1).startsWith("{\"code\":3,"));
	}

	@Test
	public void loginOnUiThreadSendsTokenToUnity() throws Exception {
		ShadowLog.clear();
		activity.Login();
		// Nothing is logged before idle(), so Login posts its work instead of calling the SDK at
		// once.
		assertEquals(0, count("MWPlatform", "login"));
		idle();
		JSONObject login = new JSONObject(unity().get(0));
		// The SDK answers a successful login with 4 (see MWPlatform.login), and the game receives
		// it as code 3.
		assertEquals(3, login.getInt("code"));
		assertTrue(login.getString("userid").startsWith("guest-") && login.has("account") && login.getString("token").length() > 0);
		// The timestamp is in seconds, so it is compared with currentTimeMillis / 1000 and allowed
		// under a minute of drift.
		assertTrue(Math.abs(System.currentTimeMillis() / 1000 - login.getLong("timestamp")) < 60);
	}

	@Test
	public void initFailureReachesUnityAndBlocksLogin() {
		ShadowLog.clear();
		// A failed init (result 2) reaches the game as code 2, and the Login call after it leaves
		// no login line in the SDK log, even after idle().
		sdk.onInitResult(2, "no network");
		activity.Login();
		idle();
		assertEquals(Arrays.asList("{\"code\":2}"), unity());
		assertEquals(0, count("MWPlatform", "login"));
	}

	@Test
	public void loginFailureIsCode4AndOtherAnswersSendNothing() {
		ShadowLog.clear();
		// Result 5 reaches the game as code 4; result 6 sends nothing, so only one message is
		// expected.
		sdk.onLoginResult(5, null);
		sdk.onLoginResult(6, null);
		assertEquals(Arrays.asList("{\"code\":4}"), unity());
	}

	@Test
	public void logOutReachesUnityAsCode7() {
		ShadowLog.clear();
		activity.LogOut();
		idle();
		assertEquals(Arrays.asList("{\"code\":7}"), unity());
	}

	@Test
	public void payHandsTheOrderToTheSdkAndUnpaidIsCode10() {
		ShadowLog.clear();
		// The SDK answers this order with 11 (unpaid), which reaches the game as code 10.
		activity.Pay(ORDER);
		idle();
		String pay = log("MWPlatform").get(0);
		// ORDER has no quantity key, yet one item is billed; Price "6" is logged as 6.0 because it
		// is held as a double.
		assertTrue(pay, pay.contains("order CP-42, product p1 x1, price 6.0, ratio 100"));
		assertEquals(Arrays.asList("{\"code\":10}"), unity());
	}

	@Test
	public void payAnswersAndOrderMissingAKey() {
		ShadowLog.clear();
		sdk.onPayResult(10, "paid");
		sdk.onPayResult(33, "cancelled");
		sdk.onPayResult(34, "failed");
		sdk.onPayResult(12, "pending");
		activity.Pay(ORDER.replace("\"CpBill\"", "\"Bill\""));
		idle();
		// Worked mapping: SDK answer 10 gives 9, 33 and 34 each give 10, and 12 gives nothing; the
		// order without CpBill sends no message and makes no pay call.
		assertEquals(Arrays.asList("{\"code\":9}", "{\"code\":10}", "{\"code\":10}"), unity());
		assertEquals(0, count("MWPlatform", "pay"));
	}

	@Test
	public void createRoleReportsTheRoleFromItsJson() {
		ShadowLog.clear();
		activity.CreateRole(ROLE);
		// CreateRole posts its report, so the SDK log stays empty until idle().
		assertTrue(log("MWPlatform").isEmpty());
		idle();
		// Report type 2 is role creation, and every field is copied from ROLE.
		assertEquals(Arrays.asList("submitExtraData type 2, role r1 Ann level 5, server s1 North, vip 2"), log("MWPlatform"));
	}

	@Test
	public void roleReportTypesAndBadJson() {
		ShadowLog.clear();
		activity.FirstEnterGame(ROLE);
		activity.RoleLevelUp(ROLE);
		// Truncated JSON is expected to produce no report, so only the type 3 (FirstEnterGame) and
		// type 4 (RoleLevelUp) reports are logged.
		activity.requestUpdateRole("{\"RoleId\":", 2);
		idle();
		List<String> reports = log("MWPlatform");
		assertEquals(2, reports.size());
		assertTrue(reports.get(0).startsWith("submitExtraData type 3, role r1"));
		assertTrue(reports.get(1).startsWith("submitExtraData type 4, role r1"));
	}

	@Test
	public void quitStartsSdkExit() {
		ShadowLog.clear();
		// The SDK exit starts at once, without idle().
		assertTrue(activity.quit());
		assertEquals(Arrays.asList("exitSDK"), log("MWPlatform"));
	}

	@Test
	public void backKeyExitsAndReachesPlayerAndMultipleGoesStraight() {
		ShadowLog.clear();
		// The back key starts the SDK exit and is still forwarded to the player.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, count("MWPlatform", "exitSDK"));
		assertEquals(1, count("UnityPlayer", "injectEvent KeyEvent { action=ACTION_DOWN, keyCode=4,"));
		// An ACTION_MULTIPLE event built from the characters "ab"; dispatchKeyEvent has to report
		// it handled, and the player gets it once.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
		assertEquals(1, count("UnityPlayer", "injectEvent KeyEvent { action=ACTION_MULTIPLE"));
	}

	@Test
	public void sdkRaisedSwitchAccountAndRealNameInfo() {
		ShadowLog.clear();
		sdk.onSwitchAccount(new UToken("guest-2", "t2", "1700000000", ""));
		sdk.onRealNameResult("adult");
		// Switch account reaches the game as code 5 carrying only the open id, with no token or
		// timestamp.
		assertEquals(Arrays.asList("{\"code\":5,\"Open_id\":\"guest-2\"}"), unity());
		// The real-name answer sends nothing to the game and is only logged under this tag.
		assertTrue(log("【LWQN_NP_MAO_WAN_TMCS】").contains("返回实名信息：adult"));
	}

	@Test
	public void checkSelfPermissionWithBothHeldStartsAgainAndFinishes() {
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		assertEquals(1, activity.checkSelfPermission());
		// With both permissions held, checkSelfPermission still returns 1, starts
		// UnityPlayerActivity again and finishes the current instance.
		assertEquals(UnityPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void checkSelfPermissionWithOneMissingRequestsBoth() {
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// Only one permission is held, yet the request asks for both, with request code 1.
		assertEquals(1, activity.checkSelfPermission());
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
	}

	@Test
	public void keyTouchAndGenericMotionReachThePlayer() {
		ShadowLog.clear();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0);
		// Hover events come from a pointing device, so the source is set to mouse.
		hover.setSource(InputDevice.SOURCE_MOUSE);
		activity.dispatchGenericMotionEvent(hover);
		// keyCode 29 is KEYCODE_A; each of the three events must be injected exactly once.
		assertEquals(1, count("UnityPlayer", "injectEvent KeyEvent { action=ACTION_UP, keyCode=29,"));
		assertEquals(1, count("UnityPlayer", "injectEvent MotionEvent { action=ACTION_DOWN"));
		assertEquals(1, count("UnityPlayer", "injectEvent MotionEvent { action=ACTION_HOVER_MOVE"));
	}

	@Test
	public void lifecycleReachesSdkAndPlayer() {
		ShadowLog.clear();
		controller.newIntent(new Intent("again"));
		controller.pause().stop().restart().start().resume();
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		// Called directly on the activity with a null intent; grant result 0 on the next line is
		// PERMISSION_GRANTED.
		activity.onActivityResult(7, 0, null);
		activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {0});
		activity.onWindowFocusChanged(false);
		activity.onLowMemory();
		controller.pause().stop().destroy();
		// The SDK side is checked for restart and for the activity and permission results; the
		// player side is checked for focus and low memory.
		for (String call : new String[] {"onNewIntent", "onPause", "onStop", "onRestart", "onStart", "onResume",
				"onConfigurationChanged", "onActivityResult 7", "onRequestPermissionResult 1", "onDestroy"}) {
			// Checks only for more than zero matches, because pause and stop each run twice in
			// this test.
			assertTrue(call, count("MWSDK", call) > 0);
		}
		for (String call : new String[] {"pause", "stop", "start", "resume", "configurationChanged", "windowFocusChanged false",
				"lowMemory", "destroy"}) {
			assertTrue(call, count("UnityPlayer", call) > 0);
		}
	}

	@Test
	public void trimMemoryReachesPlayerOnlyWhenRunningCritical() {
		ShadowLog.clear();
		// TRIM_MEMORY_RUNNING_LOW does not reach the player, while TRIM_MEMORY_RUNNING_CRITICAL
		// does.
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertEquals(0, count("UnityPlayer", "lowMemory"));
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		assertEquals(1, count("UnityPlayer", "lowMemory"));
	}

	@Test
	public void channelQueriesAnswerAsWrittenAndSendNothing() {
		ShadowLog.clear();
		activity.switchAccount();
		activity.CheckUpdateStart("");
		activity.CheckUpdateFinish("");
		activity.UnzipResStart("");
		activity.UnzipResFinish("");
		activity.GameServerSelect("");
		// The four strings are concatenated, so each must be empty; a null would appear as "null"
		// and fail the check.
		assertEquals("", activity.getChannelVersion() + activity.getConfigValue("k") + activity.getSDKVersion() + activity.getChannelName());
		assertFalse(activity.isFuncSupport(1));
		assertEquals(0, activity.getChannelType() + activity.getParentChannelType());
		// Drains the looper before checking, so any work these calls post is also caught.
		idle();
		assertTrue(unity().isEmpty());
		assertTrue(log("MWPlatform").isEmpty());
	}
}
