/*
 * Declares the settings the app reads and writes: alarm times, premium and trial state, rate-app
 * and premium-dialog timers, tutorial and onboarding flags, motivation indices, categories, font
 * and background themes, app theme and user details. PreferenceKey names the stored values, and
 * callers can register and unregister a SharedPreferences change listener.
 */
package preferences;

import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import java.util.ArrayList;

import apptheme.AppThemeAdapter;
import app.notify.MotivationSettings;
import motivation.theme.MotivationBackgroundTheme;
import motivation.theme.MotivationFontTheme;
import ui.onboarding.select_gender.Gender;

/**
 * The app's settings store; AppPreferences implements it.
 */
public interface AppPrefs {

    /**
     * Names of the stored values. AppName is the name of the preferences file itself.
     */
    enum PreferenceKey {
        AppName,
        AppTheme,
        CanUseFreeTrial,
        CurrentActivePurchase,
        CurrentShownMotivationIndex,
        DailyAlarmTime,
        EveningAlarmTime,
        FavoritesShuffled,
        FontTutorialFragmentShown,
        FreeCategoryId,
        GeneralCategoryIds,
        GrowNotificationSettings,
        IsOnBoardingCompleted,
        IsPremiumEnabled,
        IsTutorialCompleted,
        LastShownMotivationIndex,
        MorningAlarmTime,
        MotivationBackgroundTheme,
        MotivationFontTheme,
        MyMotivationsShuffled,
        PreloadedDBVersion,
        PremiumDialogShownTimeStamp,
        RateAppClicked,
        RateAppShownTimeStamp,
        RateAppShownTimes,
        SelectedCategory,
        TotalAppStartTimes,
        UserGender,
        UserName;

        /**
         * Returns name(), so each key string is spelled like its constant, for example UserName
         * gives "UserName"; renaming a constant changes its key, but reordering the constants does
         * not.
         */
        public String getKey() {
            return name();
        }
    }

    void incrementTotalAppStartTimes();

    void recordRateAppShown();

    MotivationFontTheme getMotivationFontTheme();

    /**
     * The timestamp comes with a SlotType, and PreferenceKey has three alarm-time keys:
     * MorningAlarmTime, DailyAlarmTime and EveningAlarmTime.
     */
    void saveAlarmTime(long timeStamp, MotivationSettings.SlotType type);

    boolean isTutorialCompleted();

    void setPremiumEnabled(boolean enabled);

    boolean isRateAppClicked();

    void clearAlarms();

    MotivationSettings getGrowNotificationSettings();

    /**
     * Takes the same SharedPreferences listener type as unregisterPreferenceListener, so the same
     * instance can be passed to both.
     */
    void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    long getRateAppShownTimeStamp();

    int getTotalAppStartTimes();

    void saveActivePurchase(Purchase purchase);

    void setLastShownMotivationIndex(int index);

    void markPreloadedDbVersion();

    void setFreeCategoryId(int categoryId);

    void resetPremiumDialogTimer();

    void setSelectedCategory(DisplayCategory category);

    boolean isMyMotivationsShuffled();

    int getCurrentShownMotivationIndex();

    int getPreloadedDbVersion();

    boolean canUseFreeTrial();

    void setUserName(String name);

    void setFavoritesShuffled(boolean shuffled);

    /**
     * Takes no argument, and no method here clears the flag again; setTutorialCompleted,
     * markFontTutorialShown and setRateAppClicked are one-way in the same way.
     */
    void setOnBoardingCompleted();

    void setTutorialCompleted();

    boolean isOnBoardingCompleted();

    void setMyMotivationsShuffled(boolean shuffled);

    void setGrowNotificationSettings(MotivationSettings motivationSettings);

    void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void resetLastShownMotivationIndex();

    void setGeneralCategoryIds(ArrayList<Integer> data);

    void resetCurrentShownMotivationIndex();

    void setRateAppClicked();

    void markFontTutorialShown();

    MotivationBackgroundTheme getMotivationBackgroundTheme();

    boolean isPremiumEnabled();

    void setAppTheme(AppThemeAdapter.AppThemeMode value);

    ArrayList<Integer> getGeneralCategoryIds();

    DisplayCategory getSelectedCategory();

    int getRateAppShownTimes();

    boolean isFavoritesShuffled();

    boolean isFontTutorialFragmentShown();

    int getLastShownMotivationIndex();

    void setMotivationFontTheme(MotivationFontTheme motivationFontTheme);

    int getFreeCategoryId();

    Purchase getCurrentActivePurchase();

    /**
     * Pairs with canUseFreeTrial; no method here turns the trial back on.
     */
    void disableFreeTrial();

    Gender getUserGender();

    AppThemeAdapter.AppThemeMode getAppTheme();

    long getPremiumDialogShownTimeStamp();

    void setMotivationBackgroundTheme(MotivationBackgroundTheme motivationBackgroundTheme);

    String getUserName();

    void setUserGender(Gender gender);

    void setCurrentShownMotivationIndex(int index);
}
