// Stand-in for the maker's ad module: the view model of its local ("house") reward-video page:
// the seconds left before the reward (countdown) and whether the video plays (the countdown runs
// only then).
package com.ralterix.android.ad.activity;

import androidx.lifecycle.MutableLiveData;

public class LocalRewardViewModel {
    public final MutableLiveData<Integer> countdown = new MutableLiveData<>();
    public boolean isPlaying;
}
