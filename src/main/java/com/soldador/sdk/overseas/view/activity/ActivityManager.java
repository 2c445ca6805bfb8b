/*
 * Keeps one static stack of activities so any code can find the newest or oldest one, finish one
 * by instance or by class, or finish all before exiting. Entries come in only through push. They
 * leave through remove, finishAndRemoveActivity, finishActivity(Class) or finishAllActivity.
 * finishActivity(Activity) finishes without removing, so its entry stays until remove is called.
 */
package com.soldador.sdk.overseas.view.activity;

import android.app.Activity;

import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

import java.util.Stack;

/**
 * Activity堆栈管理
 */

public class ActivityManager {

    /**
     * Index 0 holds the oldest push and iteration runs oldest to newest, so lookups by class match
     * the earliest instance.
     */
    private static Stack<Activity> activityStack = new Stack<>();


    private ActivityManager() {
    }

    /**
     * @param cls
     * @desc 获取activity
     */
    public static Activity getActivity(Class<?> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 添加Activity到堆栈
     */
    public static void push(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * 从堆栈中移除
     */
    public static void remove(Activity activity) {
        if (activity != null && activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public static Activity lastActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 获取第一个,最底下的一个,不管栈的情况
     */
    public static Activity firstActivity(){
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.firstElement();
    }

    public static boolean activityStackIsEmpty(){
        return activityStack.isEmpty();
    }

    public static boolean activityStackIsNotEmpty(){
        return !activityStack.isEmpty();
    }


    /**
     * 结束指定Activity并从堆栈中移除
     */
    public static void finishAndRemoveActivity(Activity activity) {
        // Removal comes before finish so the stack no longer lists an activity that is closing; an
        // activity that is not in the stack is neither removed nor finished.
        if (activity != null && activityStack.contains(activity)) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定Activity
     *
     * @param activity
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 结束指定的Activity
     *
     * @param cls
     */
    public static void finishActivity(Class<?> cls) {
        // Only the first, oldest instance of the class is closed; the break also stops the
        // for-each iterator from running on after the stack has been modified.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishAndRemoveActivity(activity);
                break;
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        for (; ; ) {
            // 堆栈为空时结束循环
            Activity activity = activityStack.isEmpty() ? null : activityStack.pop();
            if (activity == null) {
                break;
            } else {
                finishActivity(activity);
            }
        }
    }

    /**
     * 退出应用程序
     */
    public static void appExit() {
        try {
            finishAllActivity();
            // All activities are finished first, then the process is killed; an exception from any
            // step is logged, not rethrown.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
        }
    }

}
