/*
 * Turns an action URL into an Intent for in-app navigation. A zshft link either names an implicit
 * action, when its scheme-specific part contains "com.action" and the action comes from
 * targetAction, or names an Activity class, when it contains "com.dynamic" and the class comes
 * from targetActivity. In the second case, the intent receives the other query parameters as typed
 * extras. Any other non-empty URL is URL-decoded and passed to Web2Activity.getIntent. The result
 * is null for an empty URL, an empty targetAction, a class that is not an Activity, any exception
 * in the dynamic branch, or a zshft link with neither marker.
 */
package com.taldetor.yjk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taldetor.yjk.ui.Web2Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Set;

public class DynamicNavigationUtil {

    public static final String NATIVE_NAVIATION_ACTION_SCHEME = "zshft";

    public static Intent getNavigationIntent(Context context, String actionUrl){
        Intent intent = null;
        if (TextUtils.isEmpty(actionUrl)) {
            return intent;
        }
        Uri jumpUri = Uri.parse(actionUrl);
        if (NATIVE_NAVIATION_ACTION_SCHEME.equals(jumpUri.getScheme())) {
            // "com.action" is tested first, so a link whose scheme-specific part contains both
            // markers takes the action branch.
            if (jumpUri.getSchemeSpecificPart().contains("com.action")) {
                String action = jumpUri.getQueryParameter("targetAction");
                if (TextUtils.isEmpty(action)) {
                    return intent;
                }
                intent = new Intent(action);
            } else if (jumpUri.getSchemeSpecificPart().contains("com.dynamic")) {
                try {
                    String activityClass = jumpUri.getQueryParameter("targetActivity");
                    if (!TextUtils.isEmpty(activityClass)) {
                        //兼容旧包名
                        activityClass = activityClass.replace("com"+"."+"haofang"+"."+"hftsoftapp", "com.taldetor.yjk");
                    }
                    // initialize is false, so loading the class runs none of its static
                    // initialisers. A missing or null class name throws, lands in the catch, and
                    // gives null.
                    Class<?> targetClass = Class.forName(activityClass, false, DynamicNavigationUtil.class.getClassLoader());
                    if (Activity.class.isAssignableFrom(targetClass)) {
                        intent = new Intent(context, targetClass);
                        Set<String> queryParameterNames = jumpUri.getQueryParameterNames();
                        // Values are typed by their content. "true" and "false" become booleans. A
                        // value prefixed with a type name has the prefix stripped and is parsed,
                        // so count=Integer5 puts Integer 5 and ratio=Double1.5 puts Double 1.5.
                        // urlString is stored under "url", and anything else stays a string. A
                        // malformed number such as Integerabc throws NumberFormatException, which
                        // the catch below turns into a null intent.
                        for (String parameterName:queryParameterNames) {
                            if (!"targetActivity".equals(parameterName)) {
                                if ("true".equals(jumpUri.getQueryParameter(parameterName))) {
                                    intent.putExtra(parameterName, true);
                                } else if ("false".equals(jumpUri.getQueryParameter(parameterName))) {
                                  intent.putExtra(parameterName, false);
                                } else if (jumpUri.getQueryParameter(parameterName).startsWith("Integer")) {
                                    intent.putExtra(parameterName, Integer.valueOf(jumpUri.getQueryParameter(parameterName).replace("Integer", "")));
                                } else if (jumpUri.getQueryParameter(parameterName).startsWith("Short")) {
                                    intent.putExtra(parameterName, Short.valueOf(jumpUri.getQueryParameter(parameterName).replace("Short", "")));
                                } else if (jumpUri.getQueryParameter(parameterName).startsWith("Long")) {
                                    intent.putExtra(parameterName, Long.valueOf(jumpUri.getQueryParameter(parameterName).replace("Long", "")));
                                } else if (jumpUri.getQueryParameter(parameterName).startsWith("Float")) {
                                    intent.putExtra(parameterName, Float.valueOf(jumpUri.getQueryParameter(parameterName).replace("Float", "")));
                                } else if (jumpUri.getQueryParameter(parameterName).startsWith("Double")) {
                                    intent.putExtra(parameterName, Double.valueOf(jumpUri.getQueryParameter(parameterName).replace("Double", "")));
                                } else if (jumpUri.getQueryParameter(parameterName).startsWith("Byte")) {
                                    intent.putExtra(parameterName, Byte.valueOf(jumpUri.getQueryParameter(parameterName).replace("Byte", "")));
                                } else if (jumpUri.getQueryParameter(parameterName).startsWith("Byte")) {
                                    intent.putExtra(parameterName, Byte.valueOf(jumpUri.getQueryParameter(parameterName).replace("Byte", "")));
                                } else if ("urlString".equals(parameterName)
                                        && !TextUtils.isEmpty(jumpUri.getQueryParameter(parameterName))) {
                                    //getQueryParameter 已经 url decode
                                    intent.putExtra("url", jumpUri.getQueryParameter(parameterName));
                                } else {
                                    intent.putExtra(parameterName, jumpUri.getQueryParameter(parameterName));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    intent = null;
                }
            }
        } else if (!TextUtils.isEmpty(actionUrl)) {
            try {
                // The whole URL is decoded before it is passed on; if decoding throws, intent
                // stays null.
                intent = Web2Activity.getIntent(context,URLDecoder.decode(actionUrl,"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return intent;
    }

}
