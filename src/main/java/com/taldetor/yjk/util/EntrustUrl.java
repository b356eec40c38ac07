package com.taldetor.yjk.util;

import android.content.Context;
import android.text.TextUtils;

import com.taldetor.yjk.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EntrustUrl {

	public String encode(Context context, String message, String patten) {
		String template1 = encodeOfTemplate(context.getString(R.string.entrust_url_template1_one, message), patten, 1);
		if(TextUtils.isEmpty(template1)){
			template1 = encodeOfTemplate(context.getString(R.string.entrust_url_template1_two, message), patten, 1);
		}
		return template1;
	}

	private String encodeOfTemplate(String template, String encodeMessage, int index) {
		Pattern patten = Pattern.compile(template);
		Matcher matcher = patten.matcher(encodeMessage);
		if(matcher.find() && matcher.groupCount() > 0 && matcher.groupCount() <= index){
			return matcher.group(index);
		}
		return null;
	}
}
