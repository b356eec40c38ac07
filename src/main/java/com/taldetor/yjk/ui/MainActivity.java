package com.taldetor.yjk.ui;

import android.os.Bundle;

import com.taldetor.yjk.R;
import com.taldetor.yjk.data.repository.CommonRepository;
import com.taldetor.yjk.model.CityModel;
import com.taldetor.yjk.ui.business.viewholder.HomeToolsViewHolder;

/**
 * The app's home, which the other screens, the push receivers and the login return to.
 */
public class MainActivity extends BaseActivity {

    private HomeToolsViewHolder homeToolsViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initHomeTools();
    }

    /** The tools of the located city: those known now, then those of the city located anew. */
    private void initHomeTools() {
        homeToolsViewHolder = new HomeToolsViewHolder(findViewById(R.id.layout_home_tools));
        homeToolsViewHolder.setToolsInfo();
        CommonRepository.getInstance().locate(CommonRepository.getInstance().getDefaultLocate().getCityName())
                .compose(this.<CityModel>bindToLifecycle())
                // Without an answer the home keeps the tools it shows, quietly: locating is not
                // something the user asked for.
                .subscribe(city -> homeToolsViewHolder.setToolsInfo(), error -> { });
    }
}
