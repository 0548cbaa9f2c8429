/*
 * Decides once, at construction, whether a rate-app prompt should show, and posts the answer to
 * reminderLiveData. The answer is false when the premium reminder is due, onboarding or tutorial
 * is not completed, or rate-app was clicked. Otherwise the count of earlier impressions sets the
 * wait since the last one: 3 days after none, 7 days after one or two, never after three or more.
 * Only a posted true is followed by recordRateAppShown.
 */
package app.motivation.ui;

import preferences.AppPrefs;

public final class PremiumReminderState {
    public final AppPrefs prefs;
    public final ObservableFlagLiveData<Boolean> reminderLiveData;

    public PremiumReminderState(
            AppPrefs prefs,
            PremiumReminder premiumReminder
    ) {
        this.prefs = prefs;

        this.reminderLiveData = new ObservableFlagLiveData<>();

        if (premiumReminder.shouldShowReminder() || !prefs.isOnBoardingCompleted() || !prefs.isTutorialCompleted()
                || prefs.isRateAppClicked()) {
            // postValue hands the value to the main thread, so construction need not happen there.
            reminderLiveData.postValue(false);
        } else {
            int impressionsCount = prefs.getRateAppShownTimes();
            long lastImpressionTime = prefs.getRateAppShownTimeStamp();
            long currentTime = System.currentTimeMillis();
            long timeSinceLastImpression = currentTime - lastImpressionTime;

            // A last-impression time at or after the current time gives a zero or negative
            // difference and posts false.
            if (timeSinceLastImpression > 0) {
                // Before the interval has passed no value is posted at all
                switch (impressionsCount) {
                    case 0:
                        // The product is computed in int: 259,200,000 ms, which is three days.
                        if (timeSinceLastImpression >= 3 * 24 * 60 * 60 * 1000) {
                            reminderLiveData.postValue(true);
                            prefs.recordRateAppShown();
                        }
                        break;
                    case 1:
                        // 7 × 24 × 60 × 60 × 1000 = 604,800,000, below Integer.MAX_VALUE
                        // (2,147,483,647), so the int product does not overflow.
                        if (timeSinceLastImpression >= 7 * 24 * 60 * 60 * 1000) {
                            reminderLiveData.postValue(true);
                            prefs.recordRateAppShown();
                        }
                        break;
                    case 2:
                        if (timeSinceLastImpression >= 7 * 24 * 60 * 60 * 1000) {
                            reminderLiveData.postValue(true);
                            prefs.recordRateAppShown();
                        }
                        break;
                    // Three or more earlier impressions always post false, whatever the elapsed
                    // time.
                    default:
                        reminderLiveData.postValue(false);
                        break;
                }
            } else {
                reminderLiveData.postValue(false);
            }
        }
    }
}
