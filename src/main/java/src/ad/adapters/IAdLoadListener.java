/*
 * Receives adapter events for an ad instance: single and list loads, close, errors, clicks and
 * rewards.
 */
package src.ad.adapters;

import java.util.List;

public interface IAdLoadListener {
    void onAdLoaded(AdInstance ad);

    void onAdListLoaded(List<AdInstance> ads);

    void onAdClosed(AdInstance ad);

    void onError(String message);

    void onAdClicked(AdInstance ad);

    void onRewarded(AdInstance ad);
}
