/*
 * Static helpers for the app. They cover plus/minus formula evaluation and percentages, hashing
 * and device and signing-key IDs, and screen capture into bitmaps. They also handle fixed-width
 * padding, Base64 and masking, theme colors and string preferences. Captures flow from
 * getScreenShot or getScreenShotScrollView through store, named by getScreenShotFileName, then on
 * to shareImage or copyImageToClipboard. Shared state is the static mapTheme plus MainActivity.SP
 * and MainActivity.getAppContext(), which the preference, file and share helpers read, so
 * MainActivity must have set them before those helpers run.
 */
package com.selrorio.godutch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Util {
	private static final String TAG = "enoolog";

	/**
	 * Maps a theme style resource id to its display label; it stays empty until initTheme runs,
	 * and it is wrapped as a synchronized map so threads can read it while it is filled.
	 */
	public static Map<Integer, String> mapTheme = Collections.synchronizedMap(new HashMap<Integer, String>());

	/**
	 * Fills mapTheme with the eight themes; calling it again only overwrites the same keys with
	 * the same labels.
	 */
	public static void initTheme() {
		mapTheme.put(R.style.AppTheme, "Classic - 클래식");
		mapTheme.put(R.style.Mantis, "Mantis - 사마귀");
		mapTheme.put(R.style.Orange, "Orange - 오렌지");
		mapTheme.put(R.style.Lavender, "Lavender - 라벤더");
		mapTheme.put(R.style.OrangePeel, "OrangePeel - 오렌지껍질");
		mapTheme.put(R.style.SteelBlue, "SteelBlue - 강청");
		mapTheme.put(R.style.Alpine, "Alpine - 알프스");
		mapTheme.put(R.style.Charm, "Charm - 매력");
	}

	/**
	 * Rounds the share to digit decimal places by scaling by 10^digit, rounding and scaling back;
	 * e.g. 1 of 3.0 with digit 2 gives 33.333…*100 = 3333.3, rounded to 3333, then 33.33.
	 */
	public static double getPercentage(int partialAmount, double totalAllocatedAmount, int digit) {
		return Math.round(((partialAmount / totalAllocatedAmount) * 100) * (Math.pow(10, digit))) / (Math.pow(10, digit));
	}

	public static void putSP(String key, String value){
		// commit() writes synchronously; String.valueOf turns a null value into the text "null".
		SharedPreferences.Editor editor = MainActivity.SP.edit();
		editor.putString(key, String.valueOf(value));
		editor.commit();
	}

//  수식문자열 계산
	public static double calC(String formula){
		// Splitting on number runs (digits and the decimal point) leaves an empty first element
		// for input that starts with a number, so strOps[i] is the operator before the i-th
		// number. For "10.5+5-3", strOps is ["", "+", "-"] and strNums is ["10.5", "5", "3"].
		String[] strOps = formula.split("[0-9.]+");
		// Only + and - separate operands, so any other character stays inside a token and makes
		// parseDouble throw NumberFormatException.
		String[] strNums= formula.split("[+-]");

		// A leading sign makes strNums[0] empty, and parseDouble throws on it.
		double result = Double.parseDouble(strNums[0]); // 첫번째 토큰은 숫자토큰

		// Pairs each number with the operator before it, and any operator other than "+"
		// subtracts; "10.5+5-3" becomes 10.5+5 = 15.5, then 15.5-3 = 12.5.
		for(int i = 1; i<strNums.length; i++){
			if(strOps[i].equals("+")){
				result = result + Double.parseDouble(strNums[i]);
			} else {
				result = result - Double.parseDouble(strNums[i]);
			}
		}
		return result;
	}

	public static String getDeviceId(Context context) {
		// Hashes ANDROID_ID and upper-cases the 32 hex digits that md5 returns.
		return md5(Settings.Secure.getString(context.getContentResolver (), Settings.Secure.ANDROID_ID)).toUpperCase();
	}

	/**
	 * Hashes the string's bytes in the platform default charset and returns lowercase hex, or ""
	 * if MD5 is not available.
	 */
	public final static String md5(final String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF turns the signed byte into 0–255, and the loop below pads to
				// two digits, so byte 0x0A gives "0a" rather than "a".
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			Log.d(Util.class.getSimpleName(), e.getMessage());
		}
		return "";
	}

	public static Bitmap getScreenShot(View view) {
		View screenView = view.getRootView();
		screenView.setDrawingCacheEnabled(true);
		// Copies the cached bitmap before the cache is switched off on the next line, so the copy
		// outlives the cache.
		Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
		screenView.setDrawingCacheEnabled(false);
		return bitmap;
	}

	public static Bitmap getScreenShotScrollView(ViewGroup view){
		// Sizes the bitmap by the first child, which holds the full scrollable content rather than
		// just the visible part; the view must have at least one child.
		return getBitmapFromView(view, view.getChildAt(0).getHeight(), view.getChildAt(0).getWidth());
	}


	public static Bitmap getBitmapFromView(ViewGroup view, int height, int width) {
		Bitmap returnedBitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		Drawable bgDrawable =view.getBackground();
		// Paints the view's background first, or a theme color when it has none, so the captured
		// image is not transparent behind the content.
		if (bgDrawable!=null) 
		    bgDrawable.draw(canvas);
		else 
		    canvas.drawColor(getThemeColor(view.getContext(), R.attr.colorControlNormal));
		view.draw(canvas);
		return returnedBitmap;
	}

	public static int getVisiblePercent(View v) {
		if (v.isShown()) {
			Rect r = new Rect();
			v.getGlobalVisibleRect(r);
			double sVisible = r.width() * r.height();
			double sTotal = v.getWidth() * v.getHeight();
			// Area ratio of the on-screen part to the whole view, e.g. 100x50 visible of 100x200
			// gives 25; a view that is not shown returns -1.
			return (int) (100 * sVisible / sTotal);
		} else {
			return -1;
		}
	}

	public static File store(Bitmap bm, String fileName){
		Log.d(TAG, "store...");


		// Saves under the app-specific Documents directory on external storage, in an
		// AGoDutch/Screenshot subfolder created on first use.
		String dirPath = MainActivity.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/AGoDutch/Screenshot";
		File dir = new File(dirPath);
		if(!dir.exists())
		{
			dir.mkdirs();
		}
		File imgFile = new File(dirPath, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(imgFile);
			// PNG is lossless, so the quality value 85 has no effect on the output.
			bm.compress(Bitmap.CompressFormat.PNG, 85, fos);
			fos.flush();
			fos.close();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		// Write errors are only printed, and the File is returned either way, so the caller may
		// get a path that was not fully written.
		return imgFile;
	}


	public static String getScreenShotFileName(String strGroupName){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String strDate = sdf.format(new Date());
		strDate += ".png";
		// Group name plus time stamp with no separator, e.g. "Trip" gives "Trip" + yyyyMMdd_HHmmss
		// + ".png".
		return strGroupName + strDate;
	}


	public static void shareImage(Context context, File file){
		Log.d(TAG, "shareImage...");


		// The authority string must match the FileProvider declared for the app, or getUriForFile
		// throws IllegalArgumentException.
		Uri imageUri = FileProvider.getUriForFile(MainActivity.getAppContext(), "com.selrorio.godutch.fileprovider", file);
		Intent intent = new Intent("com.selrorio.godutch.fileprovider");
		intent.setData(imageUri);
		final PackageManager pm = MainActivity.getAppContext().getPackageManager();
		List<ResolveInfo> appList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		// Grants read access on the content URI to every package that resolves this intent.
		for (ResolveInfo info : appList) {
			String packageName = info.activityInfo.packageName;
			MainActivity.getAppContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		// Turns the intent into an image send that carries the URI as EXTRA_STREAM with a read
		// grant for the receiver.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_SUBJECT, "");
		intent.putExtra(Intent.EXTRA_TEXT, "");
		intent.putExtra(Intent.EXTRA_STREAM, imageUri);

		try {
			// FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
			// Activity.
			context.startActivity(Intent.createChooser(intent,
					"Share Screenshot").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}catch (ActivityNotFoundException ex){
			Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT).show();
		}
	}

	public static void copyImageToClipboard(Context context, File file){
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ContentValues values = new ContentValues(2);
		values.put(MediaStore.Images.Media.MIME_TYPE, "Image/png");
		values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		// Registers the file path with MediaStore and clips the returned content URI, so other
		// apps paste through the resolver rather than the raw path.
		Uri newUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		ClipData clipData = ClipData.newUri(context.getContentResolver(), "Image", newUri);
		clipboard.setPrimaryClip(clipData);
	}

	public static String getSP(String key){
		// Missing keys come back as "" instead of null.
		return MainActivity.SP.getString(key, "");
	}

	/**
	 * Right-pads or truncates to length measured in bytes of the platform default charset, so a
	 * multi-byte character counts as several; cutting at a byte limit can split such a character.
	 */
	public static String lengString(String txt, int length, String space){
		if(txt==null) txt="";
		if(space==null) space=" ";
		byte[] bsrc = txt.getBytes();
		byte[] bspace = space.getBytes();
		int orgLength = bsrc.length;
		if (orgLength > length){
			byte[] tmp = new byte[length];
			System.arraycopy(bsrc, 0, tmp, 0, length);
			return new String(tmp);
		}else if ( orgLength == length ){
			return txt;
		}

// 		txt에 공백문자열을 삽입해야 할 개수의 최소값.
		int spaceCnt = (length - orgLength) / bspace.length;
 		int spaceLeft = (length - orgLength) % bspace.length;

		StringBuffer sbTxt = new StringBuffer();
		sbTxt.append(txt);
		for (int i = spaceCnt; i > 0; i--){
			sbTxt.append(space);
		}

		// Appends an even leftover as that many leading bytes of space; an odd leftover is cut
		// down by one, so 1 adds nothing.
		if( spaceLeft > 0){
 			if( spaceLeft % 2 == 0){
				byte[] tmp = new byte[spaceLeft];
				System.arraycopy(bspace, 0, tmp, 0, spaceLeft);
				sbTxt.append(new String(tmp));
			}else {
				byte[] tmp = new byte[spaceLeft -1 ];
				System.arraycopy(bspace, 0, tmp, 0, spaceLeft -1);
				sbTxt.append(new String(tmp));
			}
		}
		// Adds at most one plain space to make up a shortfall, so the "ab" example above ends as
		// "ab-- " at 5 bytes.
		if(sbTxt.toString().getBytes().length < length){
			sbTxt.append(" ");
		}
		return sbTxt.toString();
	}

	/**
	 * Left-pads by character count; longer input keeps its first length characters, unlike rpad,
	 * which keeps the last.
	 */
	public static String lpad(String txt, int length, String space ){
		if(txt==null) txt="";
		if(space==null) space=" ";

		int orgLength = txt.length();
		if (orgLength > length){
			return txt.substring(0, length);
		}else if ( orgLength == length ){
			return txt;
		}

// 		txt에 공백문자열을 삽입해야 할 개수의 최소값.
		int spaceCnt = (length - orgLength) / space.length();
 		int spaceLeft = (length - orgLength) % space.length();

		StringBuffer sbTxt = new StringBuffer();
		for (int i = spaceCnt; i > 0; i--){
			sbTxt.append(space);
		}
		if(spaceLeft > 0){
			sbTxt.append(space.substring(0,spaceLeft));
		}
		sbTxt.append(txt);

		return sbTxt.toString();
	}
	/**
	 * Byte-length padding like lengString, but the padding goes before txt, and truncation still
	 * keeps the leading bytes.
	 */
	public static String lpadHangeul(String txt, int length, String space ){
		if(txt==null) txt="";
		if(space==null) space=" ";
		byte[] bsrc = txt.getBytes();
		byte[] bspace = space.getBytes();
		int orgLength = bsrc.length;
		if (orgLength > length){
			byte[] tmp = new byte[length];
			System.arraycopy(bsrc, 0, tmp, 0, length);
			return new String(tmp);
		}else if ( orgLength == length ){
			return txt;
		}

// 		txt에 공백문자열을 삽입해야 할 개수의 최소값.
		int spaceCnt = (length - orgLength) / bspace.length;
 		int spaceLeft = (length - orgLength) % bspace.length;

		StringBuffer sbTxt = new StringBuffer();

		for (int i = spaceCnt; i > 0; i--){
			sbTxt.append(space);
		}

		if( spaceLeft > 0){
 			if( spaceLeft % 2 == 0){
				byte[] tmp = new byte[spaceLeft];
				System.arraycopy(bspace, 0, tmp, 0, spaceLeft);
				sbTxt.append(new String(tmp));
			}else {
				byte[] tmp = new byte[spaceLeft -1 ];
				System.arraycopy(bspace, 0, tmp, 0, spaceLeft -1);
				sbTxt.append(new String(tmp));
			}
		}
		// Checks only the padding against the gap of length - orgLength, since txt is not yet
		// appended here.
		if(sbTxt.toString().getBytes().length < length - orgLength){
			sbTxt.append(" ");
		}
		sbTxt.append(txt);
		return sbTxt.toString();
	}


	/**
	 * Follows the same byte-based right-padding steps as lengString, including the odd-leftover
	 * and final single-space rules.
	 */
	public static String rpadHangeul(String txt, int length, String space ){
		if(txt==null) txt="";
		if(space==null) space=" ";
		byte[] bsrc = txt.getBytes();
		byte[] bspace = space.getBytes();
		int orgLength = bsrc.length;
		if (orgLength > length){
			byte[] tmp = new byte[length];
			System.arraycopy(bsrc, 0, tmp, 0, length);
			return new String(tmp);
		}else if ( orgLength == length ){
			return txt;
		}

// 		txt에 공백문자열을 삽입해야 할 개수의 최소값.
		int spaceCnt = (length - orgLength) / bspace.length;
 		int spaceLeft = (length - orgLength) % bspace.length;

		StringBuffer sbTxt = new StringBuffer();
		sbTxt.append(txt);
		for (int i = spaceCnt; i > 0; i--){
			sbTxt.append(space);
		}

		if( spaceLeft > 0){
 			if( spaceLeft % 2 == 0){
				byte[] tmp = new byte[spaceLeft];
				System.arraycopy(bspace, 0, tmp, 0, spaceLeft);
				sbTxt.append(new String(tmp));
			}else {
				byte[] tmp = new byte[spaceLeft -1 ];
				System.arraycopy(bspace, 0, tmp, 0, spaceLeft -1);
				sbTxt.append(new String(tmp));
			}
		}
		if(sbTxt.toString().getBytes().length < length){
			sbTxt.append(" ");
		}
		return sbTxt.toString();
	}
// 	 rpad : txt 오른쪽에 space를 채워 길이가 length가 되게 만든다.
//	  txt 길이가 length보다 길면 앞부분을 자른다.
	public static String rpad(String txt, int length, String space ){
		if(txt==null) txt="";
		if(space==null) space=" ";

		int orgLength = txt.length();
		if (orgLength > length){
			// rpad("abcdef", 4, " ") returns "cdef".
			return txt.substring(orgLength - length);
		}else if ( orgLength == length ){
			return txt;
		}

// 		txt에 공백문자열을 삽입해야 할 개수의 최소값.
		int spaceCnt = (length - orgLength) / space.length();
 		int spaceLeft = (length - orgLength) % space.length();

		StringBuffer sbTxt = new StringBuffer();
		sbTxt.append(txt);
		for (int i = spaceCnt; i > 0; i--){
			sbTxt.append(space);
		}
		if (spaceLeft > 0){
			sbTxt.append(space.substring(0,spaceLeft));
		}
		return sbTxt.toString();
	}

	public static String toBase64(String str){
		String encoded;
		try {
			// Base64.DEFAULT inserts line breaks and ends with a newline, so the result is not a
			// single bare line.
			encoded = Base64.encodeToString(str.getBytes("UTF-8"), Base64.DEFAULT);
			return encoded;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String fromBase64(String strBase64){
		// Base64.decode throws IllegalArgumentException on malformed input, which this method does
		// not catch.
		byte[] result = Base64.decode(strBase64, Base64.DEFAULT);
		try {
			return new String(result, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Replaces characters from start (inclusive) to end (exclusive) with mask after clamping both
	 * to the string, e.g. ("01012345678", 3, 7, '*') gives "010****5678".
	 */
	public static String mask(String input, int start, int end, char mask) {
		if (input == null || input.equals("")) {
			return "";
		}
		if (start < 0)
			start = 0;
		if (end > input.length())
			end = input.length();
		// Also covers a start past the end of the input, because end has just been clamped to the
		// length, and returns only a single mask character.
		if (start > end)
			return "" + mask;
		int maskLength = end - start;

		if (maskLength == 0)
			return input;

		StringBuilder sbMaskString = new StringBuilder(maskLength);
		for (int i = 0; i < maskLength; i++) {
			sbMaskString.append(mask);
		}

		return input.substring(0, start)
				+ sbMaskString.toString()
				+ input.substring(start + maskLength);
	}

	public static String getSdf(){
		// Stamps down to milliseconds with a numeric zone offset such as +0900 at the end.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd.HHmmssSSSZ");
		return sdf.format(new Date());
	}

	public static boolean isEmpty(String str){
		return str==null || str.equals("");
	}


	public static void toggleVisibility(View view){
		// Only GONE becomes VISIBLE; both VISIBLE and INVISIBLE become GONE.
		if(View.GONE == view.getVisibility()){
			view.setVisibility(View.VISIBLE);
		}else{
			view.setVisibility(View.GONE);
		}
	}


	public static int getThemeColor(Context context, int colorAttr){
		TypedValue typedValue = new TypedValue();
		// With resolveRefs true, a color attribute that points to a resource yields the final
		// color int in data, and an attribute that does not resolve leaves data at 0.
		context.getTheme().resolveAttribute(colorAttr, typedValue, true);
		return typedValue.data;
	}

	public static String getThemeColorInHex(Context context, String colorName, int colorAttr){
		TypedValue typedValue = new TypedValue();
		// Before Lollipop the attribute id is looked up by name in the app's own package rather
		// than taken from colorAttr.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			context.getTheme().resolveAttribute(colorAttr, typedValue, true);
		} else {
			Resources resources = context.getResources();
			int id = resources.getIdentifier(colorName,"attr",
					context.getPackageName());
			context.getTheme().resolveAttribute(id, typedValue, true);
		}
		// Drops the alpha byte and prints six hex digits, e.g. 0xFF3F51B5 becomes "#3F51B5".
		return String.format("#%06X", (0xFFFFFF & typedValue.data));
	}

	public static void setPref(String key, String value) {
		// Writes to MainActivity.SP with a synchronous commit, while the Context overload writes
		// to "go_dutch" with apply().
		MainActivity.SP.edit().putString(key, value).commit();
	}

	public static String getPref(String key, String defVal) {
		String result = null;
		try {
			// getString throws ClassCastException when the key holds a non-string value; that is
			// caught here and leaves result null.
			result = MainActivity.SP.getString(key, defVal);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// An empty or null theme falls back to the AppTheme style id as text, matching a key of
		// mapTheme.
		if("keyTheme".equals(key)){
			if(isEmpty(result)){
				result = String.valueOf(R.style.AppTheme);
			}
		}

		return result;
	}

	public static void setPref(Context context, String key, String value) {
		// apply() saves asynchronously, so a value read back in the same process is already
		// visible but may not be on disk yet.
		SharedPreferences pref = context.getSharedPreferences("go_dutch",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value).apply();
	}

	public static String getPref(Context context, String key, String defVal) {
		String result = null;
		try {
			SharedPreferences pref = context.getSharedPreferences("go_dutch",Context.MODE_PRIVATE);
			result = pref.getString(key, defVal);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if("keyTheme".equals(key)){
			if(isEmpty(result)){
				result = String.valueOf(R.style.AppTheme);
			}
		}

		return result;
	}


	public static String getAppKeyHash(){

		String keyHash = "";

		try {
			PackageInfo info = MainActivity.getAppContext().getPackageManager().getPackageInfo(MainActivity.getAppContext().getPackageName(), PackageManager.GET_SIGNATURES);

			// Each signature overwrites keyHash, so only the last one's SHA-1 digest in Base64 is
			// returned; on any exception the result stays "".
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// Base64.DEFAULT appends a trailing newline, so callers comparing the value
				// may need to trim it.
				keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
			}
		} catch (Exception e) {
			Log.e("enoolog name not found", e.toString());
		}

		return keyHash;

	}



	/**
	 * Must run off the main thread, since Android rejects network access there with a runtime
	 * exception that is not caught here; IO errors return null.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		HttpURLConnection connection = null;
		try {
			URL url = new URL(src);
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			// Try-with-resources closes the stream before finally disconnects the connection;
			// decodeStream returns null for data it cannot decode.
			try (InputStream input = connection.getInputStream()) {
				Bitmap myBitmap = BitmapFactory.decodeStream(input);
				return myBitmap;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) connection.disconnect();
		}
	}



	public static Drawable getCheckDrawable(int checkColor, Drawable base){
		Drawable check = ResourcesCompat.getDrawable(MainActivity.getAppContext().getResources(), R.drawable.ic_check_white_24dp, null);

		StateListDrawable stateDrawable = new StateListDrawable();

		Drawable[] layers = new Drawable[2];
		layers[0] = base;
		layers[1] = check;
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		// A StateListDrawable uses the first state that matches, so the checked layer (base with
		// the check icon on top) must come before the empty-state catch-all.
		stateDrawable.addState(new int[] {android.R.attr.state_checked }, layerDrawable);
		stateDrawable.addState(new int[] { }, base);
		return stateDrawable;
	}


	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
	public static void restart(Activity activity){
		Intent intent = activity.getIntent();
		// Reuses the intent that launched the activity, finishing it first so the new start
		// replaces it without animation.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.finish();
		activity.startActivity(intent);
	}

	public static boolean isNightModeActive(Context context) {
			// Reports night mode as inactive for every context.
			return false;
	}


	public static int getNightModePref() {
		// Always gives the "night mode off" setting for AppCompatDelegate.
		return AppCompatDelegate.MODE_NIGHT_NO;
	}

}
