package com.taldetor.yjk.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.taldetor.yjk.data.repository.PersonalRepository;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.util.FragmentBackHandler;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;

/**
 * Base of the app's fragments: lifecycle-bound requests, the host's progress indicator, the
 * sign-in gate, the back handling and the marking of refused words.
 */
public class BaseFragment extends RxFragment implements FragmentBackHandler {

    protected void showProgressBar() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showProgressBar(false);
    }

    protected void dismissProgressBar() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).dismissProgressBar();
    }

    /** True, and the login screen opens, when nobody is signed in. */
    protected boolean needLogin() {
        if (PersonalRepository.getInstance().getUserInfos() != null) return false;
        startActivity(new Intent(getActivity(), LoginActivity.class));
        return true;
    }

    /** Whether this fragment handles the back press itself; false lets the activity handle it. */
    public boolean interceptBackPressed() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return interceptBackPressed();
    }

    /** The text with each refused word in red. */
    protected CharSequence sensitiveWordHighlight(String text, ArrayList<String> words) {
        SpannableString marked = new SpannableString(text);
        for (String word : words) {
            for (int at = text.indexOf(word); at >= 0 && !word.isEmpty(); at = text.indexOf(word, at + word.length())) {
                marked.setSpan(new ForegroundColorSpan(Color.RED), at, at + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return marked;
    }
}
