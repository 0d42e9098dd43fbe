/*
 * Process-wide singleton crash handler. init must run first: it stores a context for toasts, saves
 * the previous default handler and installs this one. On an uncaught exception it formats the
 * stack trace, shows a toast on a helper thread, waits two seconds, finishes the registered
 * activities through ApplicationEx and then ends the process. The saved previous handler is only
 * tested for null and is never invoked.
 */
package com.example.utils;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ExceptionEx implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultExceptionHandler;
	private Context mContext;
	// 单例实例
	private static ExceptionEx customException;

	private ExceptionEx() {

	}

	/** 获取ExceptionEx实例 ,单例模式 */
	public static ExceptionEx getInstance() {
		if (customException == null) {
			customException = new ExceptionEx();
		}
		return customException;
	}

	public void uncaughtException(Thread thread, Throwable ex) {
		// When init was never run, or no earlier default handler existed, this method does
		// nothing.
		if (defaultExceptionHandler != null) {
			String info = getErrorInfo(ex);
			Log.i("aaa",info);
			// The match is a substring search over the whole trace, so an OutOfMemoryError listed
			// as a cause also selects this message.
			if (info != null && info.contains("java.lang.OutOfMemoryError")) {
				new Thread() {
					public void run() {
						// A Toast needs a Looper; the crashed thread cannot be relied on to run
						// one, so a fresh thread prepares its own and loops until the process
						// exits.
						Looper.prepare();
						Toast.makeText(mContext, "当前的内存不足，请您关闭一些其他应用，为此给你带来不便，请谅解！",
								Toast.LENGTH_SHORT).show();
						Looper.loop();
					}
				}.start();
			} else {
				new Thread() {
					public void run() {
						Looper.prepare();
						Toast.makeText(mContext, "运行时出现异常将退出，为此给你带来不便，请谅解！",
								Toast.LENGTH_SHORT).show();
						Looper.loop();
					}
				}.start();
			}
			Log.e("DEMOAPP", "全局异常信息 ：" + info);

			try {
				// 等待提示显示后再退出
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				Log.e("DEMOAPP", "全局异常信息 ：" + e.toString());
			}
			ApplicationEx.getInstance().exit();
			
			// 关闭系统
			System.exit(0);
		}
	}

	/** 初始化 */
	public void init(Context context) {
		mContext = context;
		// 获取系统默认的UncaughtException处理器
		defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该ExceptionEx为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/** 获取异常信息 */
	private String getErrorInfo(Throwable throwable) {
		Writer writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		// The output includes the cause chain, which is what the memory check above scans.
		throwable.printStackTrace(pw);
		pw.close();
		return writer.toString();
	}
}
