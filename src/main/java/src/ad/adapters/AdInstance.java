package src.ad.adapters;

/**
 * A loaded ad as IAdLoadListener receives it: the same contract as AdAdapter2.
 */
public interface AdInstance extends AdAdapter2 {
}
