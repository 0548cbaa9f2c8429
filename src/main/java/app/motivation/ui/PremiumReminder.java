/*
 * Decides from stored preferences whether a premium reminder is due. It is never due for premium
 * users or before onboarding and tutorial are completed; otherwise it is due once the app has
 * started more than 7 times or three days have passed since the stored premium dialog timestamp.
 */
package app.motivation.ui;

import preferences.AppPrefs;

public final class PremiumReminder {
    public final AppPrefs prefs;

    public PremiumReminder(AppPrefs prefs) {
        this.prefs = prefs;
    }

    public final boolean shouldShowReminder() {
        if (this.prefs.isPremiumEnabled()) {
            return false;
        }
        if (!this.prefs.isOnBoardingCompleted()) {
            return false;
        }
        if (!this.prefs.isTutorialCompleted()) {
            return false;
        }

        int actionsCount = this.prefs.getTotalAppStartTimes();
        long firstLaunchTime = this.prefs.getPremiumDialogShownTimeStamp();
        long currentTime = System.currentTimeMillis();
        long timeSinceLaunch = currentTime - firstLaunchTime;

        // The long literal keeps the product in long: 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
        // Exactly 7 starts is not enough.
        return actionsCount > 7 || timeSinceLaunch > 3L * 24 * 60 * 60 * 1000;
    }
}
