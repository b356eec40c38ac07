/*
 * Tracks activities in two static stacks, one for detail screens and one for list screens, and
 * finishes them in groups. getAppManager hands out a lazily created shared instance. addActivity
 * pushes onto the detail stack, and addListActivity pushes onto the list stack.
 * finishDetailActivity closes detail screens down to the bottom one, or the only one.
 * finishListActivity closes every list screen and then every detail screen above the bottom one,
 * and finishAllActivity closes everything.
 */
package com.taldetor.yjk.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 管理器
 */
public class HouseActivityManager {
    /**
     * Both stacks are static and are created by initActivityStack. currentActivity and the
     * finishActivity overloads do not call it, so a method that does must run first.
     */
    private static Stack<Activity> detailActivityStack;
    private static Stack<Activity> listActivityStack;
    private static HouseActivityManager instance;

    public void finishDetailActivity(){
        initActivityStack();
        // With [A, B, C], the loop finishes C and then B and keeps A. With only [A], the else
        // branch finishes A as well, leaving the stack empty.
        if(detailActivityStack.size()>1){
            Activity activity;
            // Walking from the top down means each removal only shortens the stack above the
            // indices still to be visited.
            for(int i = detailActivityStack.size()-1;i>0;i--) {
                activity = detailActivityStack.get(i);
                detailActivityStack.remove(activity);
                activity.finish();
            }
            Log.e("ggggg", "detail size: " + detailActivityStack.size());
        } else if (!detailActivityStack.isEmpty()) {
            Activity activity = detailActivityStack.get(0);
            detailActivityStack.remove(activity);
            activity.finish();
        }

    }

    /**
     * Skips initActivityStack because its only caller, finishListActivity, has already run it.
     * Unlike finishDetailActivity, it keeps a lone bottom entry.
     */
    private void finishDetailActivityForList(){
        if(detailActivityStack.size()>1){
            Activity activity;
            for(int i = detailActivityStack.size()-1;i>0;i--) {
                activity = detailActivityStack.get(i);
                detailActivityStack.remove(activity);
                activity.finish();
            }
            Log.e("ggggg", "detail size: " + detailActivityStack.size());
        }

    }

    public void finishListActivity(){
        initActivityStack();
        for(int i = listActivityStack.size()-1;i>=0;i--) {
            Activity activity = listActivityStack.get(i);
            listActivityStack.remove(activity);
            activity.finish();
        }
        finishDetailActivityForList();
    }

    public static HouseActivityManager getAppManager() {
        if (instance == null) {
            instance = new HouseActivityManager();
        }
        return instance;
    }

    private void initActivityStack(){
        if (detailActivityStack == null) {
            detailActivityStack = new Stack<Activity>();
        }
        if(listActivityStack == null){
            listActivityStack = new Stack<Activity>();
        }
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        initActivityStack();
        detailActivityStack.add(activity);
    }

    /**
     * 添加ListActivity到栈
     * @param activity
     */
    public void addListActivity(Activity activity){
        initActivityStack();
        listActivityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        // lastElement throws NoSuchElementException when the detail stack is empty;
        // finishActivity() below behaves the same way.
        return detailActivityStack.lastElement();
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            detailActivityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        Activity activity = detailActivityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Matches are collected first because removing from the stack while iterating over it
        // would throw ConcurrentModificationException. finishActivity then removes each one again,
        // which changes nothing, and finishes it.
        List<Activity> list = new ArrayList<Activity>();
        for (Activity activity : detailActivityStack) {
            if (activity.getClass().equals(cls)) {
                list.add(activity);
            }
        }
        detailActivityStack.removeAll(list);
        for(Activity activity : list){
            finishActivity(activity);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        initActivityStack();
        // Activities that are already finishing are skipped. The stack is cleared only after the
        // loop, so the indices stay valid during it.
        for (int i = 0, size = detailActivityStack.size(); i < size; i++) {
            if (null != detailActivityStack.get(i)) {
                Activity activity = detailActivityStack.get(i);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        detailActivityStack.clear();
        // The detail stack is empty by now, so the detail trim inside finishListActivity does
        // nothing.
        finishListActivity();
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        // Exceptions thrown while finishing are swallowed here.
        try {
            finishAllActivity();
        } catch (Exception ignored) {
        }
    }
}
