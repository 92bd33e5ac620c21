// Stand-in for the Yodo1 MAS ad SDK: no ad server is reached; start-up completes at once.
package com.yodo1.mas;

import android.app.Activity;

import com.yodo1.mas.helper.model.Yodo1MasAdBuildConfig;

public class Yodo1Mas {

    public interface InitListener {
        void onMasInitSuccessful();
    }

    private static final Yodo1Mas instance = new Yodo1Mas();
    public Yodo1MasAdBuildConfig config;

    public static Yodo1Mas getInstance() {
        return instance;
    }

    public void setAdBuildConfig(Yodo1MasAdBuildConfig config) {
        this.config = config;
    }

    public void init(Activity activity, String appKey, InitListener listener) {
        listener.onMasInitSuccessful();
    }
}
