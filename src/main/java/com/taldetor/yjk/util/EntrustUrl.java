/*
 * Pulls a substring out of the url argument using a regular expression built from a
 * string-resource template filled with message. The second template is tried only when the first
 * yields null or empty. The result is capture group 1, or null.
 */
package com.taldetor.yjk.util;

import android.content.Context;
import android.text.TextUtils;

import com.taldetor.yjk.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EntrustUrl {

	public String encode(Context context, String message, String url) {
		String template1 = encodeOfTemplate(context.getString(R.string.entrust_url_template1_one, message), url, 1);
		if(TextUtils.isEmpty(template1)){
			template1 = encodeOfTemplate(context.getString(R.string.entrust_url_template1_two, message), url, 1);
		}
		return template1;
	}

	private String encodeOfTemplate(String template, String encodeMessage, int index) {
		Pattern pattern = Pattern.compile(template);
		Matcher matcher = pattern.matcher(encodeMessage);
		// A group is returned only when a match is found and the pattern has between one and index
		// capture groups; with index 1, that means exactly one.
		if(matcher.find() && matcher.groupCount() > 0 && matcher.groupCount() <= index){
			return matcher.group(index);
		}
		return null;
	}
}
