/*
 * Keeps app state in one SharedPreferences instance: counters, one-way flags, timestamps and
 * JSON-encoded objects, each under its own PreferenceKey. JSON values go through Moshi adapters
 * built once in the constructor (notification settings, themes, alarms, the integer list), a
 * separate converter for the selected category, and Gson for the purchase, the gender and the app
 * theme. Every writer opens its own editor and calls commit, so each change is on disk before the
 * method returns. Readers return a fixed default when a key is absent, and the JSON readers fall
 * back to a default or null when parsing fails. Changing the selected category also zeroes the two
 * motivation indices, so those three keys stay in step.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;

import com.android.billingclient.api.Purchase;
import com.kk.grow.motivation.R;
import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import apptheme.AppThemeAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import ui.onboarding.select_gender.Gender;
import com.google.gson.Gson;
import app.notify.AlarmEntry;
import app.notify.MotivationSettings;
import motivation.theme.MotivationBackgroundTheme;
import motivation.theme.MotivationFontTheme;
import motivation.theme.TextSizeType;
import util.KotlinUtilsKt;

public final class AppPreferences implements AppPrefs {
    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Moshi instance with Kotlin reflection support; the typed adapters below are taken from it
     * once, not per call.
     */
    public Moshi moshi;
    /**
     * Built by KotlinUtilsKt.createConverter. Both setSelectedCategory and getSelectedCategory ask
     * it for a DisplayCategory adapter, so stored and parsed category JSON use the same format.
     */
    public Moshi categoryMoshi;
    /**
     * Adapters are fields so each read and write reuses them; the alarm adapter serves the
     * morning, daily and evening keys alike.
     */
    public JsonAdapter<MotivationSettings> growSettingsAdapter;
    public JsonAdapter<MotivationBackgroundTheme> backgroundThemeAdapter;
    public JsonAdapter<MotivationFontTheme> fontThemeAdapter;
    public JsonAdapter<AlarmEntry> alarmTimeAdapter;
    /**
     * List<Integer> type token; without it Moshi could not build an adapter for the generic list
     * stored under GeneralCategoryIds.
     */
    public final ParameterizedType integerListType;
    public final JsonAdapter<List<Integer>> integerListAdapter;

    /**
     * Builds the converters and then seeds the two dialog timestamps. Only context is checked for
     * null.
     */
    public AppPreferences(Context context, SharedPreferences sharedPreferences) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs = sharedPreferences;
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.add(new KotlinJsonAdapterFactory());
        // This converter, with KotlinJsonAdapterFactory, serves settings, themes, alarms and the
        // integer list. Selected category goes through categoryMoshi instead.
        this.moshi = moshiBuilder.build();
        this.categoryMoshi = KotlinUtilsKt.createConverter(new Moshi.Builder());
        this.growSettingsAdapter = this.moshi.adapter(MotivationSettings.class);
        this.backgroundThemeAdapter = this.moshi.adapter(MotivationBackgroundTheme.class);
        this.fontThemeAdapter = this.moshi.adapter(MotivationFontTheme.class);
        this.alarmTimeAdapter = this.moshi.adapter(AlarmEntry.class);
        this.moshi.adapter(AppThemeAdapter.AppThemeMode.class);
        ParameterizedType listType = Types.newParameterizedType(List.class, Integer.class);
        this.integerListType = listType;
        this.integerListAdapter = this.moshi.adapter(listType);
        // On first start, begin the rate-app and premium-dialog timers now
        long rateAppShownTimeStamp = prefs.getLong(PreferenceKey.RateAppShownTimeStamp.getKey(), 0);
        long premiumDialogShownTimeStamp = prefs.getLong(PreferenceKey.PremiumDialogShownTimeStamp.getKey(), 0);
        Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // A stored 0 is the "never set" marker. Each timestamp is seeded once, on the first
        // construction that finds it at 0, so elapsed time measured from these values starts then
        // and not at the epoch.
        if (rateAppShownTimeStamp == 0L) {
            editor.putLong(PreferenceKey.RateAppShownTimeStamp.getKey(), System.currentTimeMillis());
        }
        if (premiumDialogShownTimeStamp == 0L) {
            editor.putLong(PreferenceKey.PremiumDialogShownTimeStamp.getKey(), System.currentTimeMillis());
        }
        // commit writes synchronously, so both seeded stamps are stored before the constructor
        // returns and before any getter can read them.
        editor.commit();
    }

    @Override
    public void incrementTotalAppStartTimes() {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        int startTimes = this.prefs.getInt(PreferenceKey.TotalAppStartTimes.getKey(), 0);
        editor.putInt(PreferenceKey.TotalAppStartTimes.getKey(), startTimes + 1);
        editor.commit();
    }

    @Override
    public void recordRateAppShown() {
        // The count increment and the new timestamp go into one editor and one commit, so the two
        // values are stored together.
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        int shownTimes = this.prefs.getInt(PreferenceKey.RateAppShownTimes.getKey(), 0);
        editor.putInt(PreferenceKey.RateAppShownTimes.getKey(), shownTimes + 1);
        editor.putLong(PreferenceKey.RateAppShownTimeStamp.getKey(), System.currentTimeMillis());
        editor.commit();
    }

    @Override
    public MotivationFontTheme getMotivationFontTheme() {
        MotivationFontTheme fontTheme;
        String fallback = "";
        String string = prefs.getString(PreferenceKey.MotivationFontTheme.getKey(), fallback);
        if(string == null) {
            string = fallback;
        }

        try {
            fontTheme = this.fontThemeAdapter.fromJson(string);
            // fromJson can return null without throwing, for example when the stored text is the
            // JSON literal null, so this check is needed alongside the catch.
            if(fontTheme == null) {
                Context ctx = this.context;
                Intrinsics.checkNotNullParameter(ctx, "context");
                // The text size is resolved from a dimension resource to pixels for the current
                // display, and the colour is read from resources, so this default needs the
                // context.
                fontTheme = new MotivationFontTheme(1, R.font.bellota_regular, ctx.getResources().getDimensionPixelSize(R.dimen.text_size_24), TextSizeType.Default.value, ctx.getColor(R.color.black), MotivationFontTheme.COLOR_DEFAULT);
            }
        }
        catch(Exception e) {
            Context ctx = this.context;
            Intrinsics.checkNotNullParameter(ctx, "context");
            fontTheme = new MotivationFontTheme(1, R.font.bellota_regular, ctx.getResources().getDimensionPixelSize(R.dimen.text_size_24), TextSizeType.Default.value, ctx.getColor(R.color.black), MotivationFontTheme.COLOR_DEFAULT);
        }

        return fontTheme;
    }

    @Override
    public void saveAlarmTime(long timeStamp, MotivationSettings.SlotType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        switch(type) {
            case Morning: {
                this.saveMorningAlarm(new AlarmEntry(timeStamp, type));
                break;
            }
            case Daily: {
                this.saveDailyAlarm(new AlarmEntry(timeStamp, type));
                break;
            }
            case Evening: {
                AlarmEntry alarm = new AlarmEntry(timeStamp, type);
                Editor editor = this.prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                try {
                    editor.putString(PreferenceKey.EveningAlarmTime.getKey(), this.alarmTimeAdapter.toJson(alarm));
                }
                catch(Exception e) {
                    editor.putString(PreferenceKey.EveningAlarmTime.getKey(), "");
                }

                editor.commit();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean isTutorialCompleted() {
        return this.prefs.getBoolean(PreferenceKey.IsTutorialCompleted.getKey(), false);
    }

    @Override
    public void setPremiumEnabled(boolean enabled) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(PreferenceKey.IsPremiumEnabled.getKey(), enabled);
        editor.commit();
    }

    @Override
    public boolean isRateAppClicked() {
        return this.prefs.getBoolean(PreferenceKey.RateAppClicked.getKey(), false);
    }

    @Override
    public void clearAlarms() {
        this.saveDailyAlarm(null);
        this.saveMorningAlarm(null);
        this.saveEveningAlarm(null);
    }

    @Override
    public MotivationSettings getGrowNotificationSettings() {
        String json = "";
        String string = prefs.getString(PreferenceKey.GrowNotificationSettings.getKey(), json);
        if(string != null) {
            json = string;
        }

        try {
            return this.growSettingsAdapter.fromJson(json);
        }
        catch(Exception ignored) {
            return null;
        }
    }

    @Override
    public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public long getRateAppShownTimeStamp() {
        return this.prefs.getLong(PreferenceKey.RateAppShownTimeStamp.getKey(), 0);
    }

    @Override
    public int getTotalAppStartTimes() {
        return this.prefs.getInt(PreferenceKey.TotalAppStartTimes.getKey(), 0);
    }

    @Override
    public void saveActivePurchase(Purchase purchase) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        try {
            editor.putString(PreferenceKey.CurrentActivePurchase.getKey(), new Gson().toJson(purchase));
        }
        catch(Exception ignored) {
            // A failed serialization stores an empty string, which makes getCurrentActivePurchase
            // return null.
            editor.putString(PreferenceKey.CurrentActivePurchase.getKey(), "");
        }

        editor.commit();
    }

    @Override
    public void setLastShownMotivationIndex(int index) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt(PreferenceKey.LastShownMotivationIndex.getKey(), index);
        editor.commit();
    }

    @Override
    public void markPreloadedDbVersion() {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt(PreferenceKey.PreloadedDBVersion.getKey(), 1);
        editor.commit();
    }

    @Override
    public void setFreeCategoryId(int categoryId) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt(PreferenceKey.FreeCategoryId.getKey(), categoryId);
        editor.commit();
    }

    @Override
    public void resetPremiumDialogTimer() {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt(PreferenceKey.TotalAppStartTimes.getKey(), 0);
        editor.putLong(PreferenceKey.PremiumDialogShownTimeStamp.getKey(), System.currentTimeMillis());
        editor.commit();
    }

    @Override
    public void setSelectedCategory(DisplayCategory category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.resetLastShownMotivationIndex();
        this.resetCurrentShownMotivationIndex();
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // A fresh DisplayCategory adapter is requested from categoryMoshi on every call, not
        // cached in a field.
        editor.putString(PreferenceKey.SelectedCategory.getKey(), this.categoryMoshi.adapter(DisplayCategory.class).toJson(category));
        editor.commit();
    }

    @Override
    public boolean isMyMotivationsShuffled() {
        return this.prefs.getBoolean(PreferenceKey.MyMotivationsShuffled.getKey(), false);
    }

    @Override
    public int getCurrentShownMotivationIndex() {
        return this.prefs.getInt(PreferenceKey.CurrentShownMotivationIndex.getKey(), 0);
    }

    @Override
    public int getPreloadedDbVersion() {
        return this.prefs.getInt(PreferenceKey.PreloadedDBVersion.getKey(), 0);
    }

    @Override
    public boolean canUseFreeTrial() {
        return this.prefs.getBoolean(PreferenceKey.CanUseFreeTrial.getKey(), true);
    }

    @Override
    public void setUserName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString(PreferenceKey.UserName.getKey(), name);
        editor.commit();
    }

    @Override
    public void setFavoritesShuffled(boolean shuffled) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(PreferenceKey.FavoritesShuffled.getKey(), shuffled);
        editor.commit();
    }

    @Override
    public void setOnBoardingCompleted() {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(PreferenceKey.IsOnBoardingCompleted.getKey(), true);
        editor.commit();
    }

    @Override
    public void setTutorialCompleted() {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(PreferenceKey.IsTutorialCompleted.getKey(), true);
        editor.commit();
    }

    @Override
    public boolean isOnBoardingCompleted() {
        return this.prefs.getBoolean(PreferenceKey.IsOnBoardingCompleted.getKey(), false);
    }

    @Override
    public void setMyMotivationsShuffled(boolean shuffled) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(PreferenceKey.MyMotivationsShuffled.getKey(), shuffled);
        editor.commit();
    }

    @Override
    public void setGrowNotificationSettings(MotivationSettings motivationSettings) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString(PreferenceKey.GrowNotificationSettings.getKey(), this.growSettingsAdapter.toJson(motivationSettings));
        editor.commit();
    }

    @Override
    public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void resetLastShownMotivationIndex() {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt(PreferenceKey.LastShownMotivationIndex.getKey(), 0);
        editor.commit();
    }

    @Override
    public void setGeneralCategoryIds(ArrayList<Integer> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString(PreferenceKey.GeneralCategoryIds.getKey(), this.integerListAdapter.toJson(data));
        editor.commit();
    }

    @Override
    public void resetCurrentShownMotivationIndex() {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt(PreferenceKey.CurrentShownMotivationIndex.getKey(), 0);
        editor.commit();
    }

    @Override
    public void setRateAppClicked() {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(PreferenceKey.RateAppClicked.getKey(), true);
        editor.commit();
    }

    /**
     * Takes null; clearAlarms uses that to overwrite the daily key. If the adapter throws, an
     * empty string is stored instead, so the old value is still replaced.
     */
    public final void saveDailyAlarm(AlarmEntry alarm) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        try {
            editor.putString(PreferenceKey.DailyAlarmTime.getKey(), this.alarmTimeAdapter.toJson(alarm));
        }
        catch(Exception ignored) {
            editor.putString(PreferenceKey.DailyAlarmTime.getKey(), "");
        }

        editor.commit();
    }

    @Override
    public void markFontTutorialShown() {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(PreferenceKey.FontTutorialFragmentShown.getKey(), true);
        editor.commit();
    }

    /**
     * Same steps as saveDailyAlarm, writing to the morning key.
     */
    public final void saveMorningAlarm(AlarmEntry alarm) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        try {
            editor.putString(PreferenceKey.MorningAlarmTime.getKey(), this.alarmTimeAdapter.toJson(alarm));
        }
        catch(Exception ignored) {
            editor.putString(PreferenceKey.MorningAlarmTime.getKey(), "");
        }

        editor.commit();
    }

    /**
     * Same pattern as saveDailyAlarm, for the evening key. clearAlarms passes null here.
     */
    public final void saveEveningAlarm(AlarmEntry alarm) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        try {
            editor.putString(PreferenceKey.EveningAlarmTime.getKey(), this.alarmTimeAdapter.toJson(alarm));
        }
        catch(Exception ignored) {
            editor.putString(PreferenceKey.EveningAlarmTime.getKey(), "");
        }

        editor.commit();
    }

    @Override
    public MotivationBackgroundTheme getMotivationBackgroundTheme() {
        MotivationBackgroundTheme backgroundTheme;
        String fallback = "";
        String string = prefs.getString(PreferenceKey.MotivationBackgroundTheme.getKey(), fallback);
        if(string == null) {
            string = fallback;
        }

        try {
            backgroundTheme = this.backgroundThemeAdapter.fromJson(string);
            if(backgroundTheme == null) {
                backgroundTheme = new MotivationBackgroundTheme(36, MotivationBackgroundTheme.MODE_DEFAULT, Color.BLACK, false, 0, 56);
            }
        }
        catch(Exception e) {
            backgroundTheme = new MotivationBackgroundTheme(36, MotivationBackgroundTheme.MODE_DEFAULT, Color.BLACK, false, 0, 56);
        }

        return backgroundTheme;
    }

    @Override
    public boolean isPremiumEnabled() {
        return this.prefs.getBoolean(PreferenceKey.IsPremiumEnabled.getKey(), false);
    }

    @Override
    public void setAppTheme(AppThemeAdapter.AppThemeMode value) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Written with Gson, not the moshi adapter. getAppTheme must read it back with Gson
        // too.
        editor.putString(PreferenceKey.AppTheme.getKey(), new Gson().toJson(value));
        editor.commit();
    }

    @Override
    public ArrayList<Integer> getGeneralCategoryIds() {
        String json = "";
        String string = prefs.getString(PreferenceKey.GeneralCategoryIds.getKey(), json);
        if(string != null) {
            json = string;
        }

        List<Integer> ids = null;
        try {
            ids = this.integerListAdapter.fromJson(json);
        }
        catch(Exception ignored) {
        }

        // The cast relies on the list adapter producing an ArrayList; any other List
        // implementation would throw ClassCastException here.
        return (ArrayList<Integer>) (ids == null ? new ArrayList<Integer>() : ids);
    }

    @Override
    public DisplayCategory getSelectedCategory() {
        String json = "";
        String string = prefs.getString(PreferenceKey.SelectedCategory.getKey(), json);
        if(string != null) {
            json = string;
        }

        try {
            return this.categoryMoshi.adapter(DisplayCategory.class).fromJson(json);
        }
        catch(Exception ignored) {
            return null;
        }
    }

    @Override
    public int getRateAppShownTimes() {
        return this.prefs.getInt(PreferenceKey.RateAppShownTimes.getKey(), 0);
    }

    @Override
    public boolean isFavoritesShuffled() {
        return this.prefs.getBoolean(PreferenceKey.FavoritesShuffled.getKey(), false);
    }

    @Override
    public boolean isFontTutorialFragmentShown() {
        return this.prefs.getBoolean(PreferenceKey.FontTutorialFragmentShown.getKey(), false);
    }

    @Override
    public int getLastShownMotivationIndex() {
        return this.prefs.getInt(PreferenceKey.LastShownMotivationIndex.getKey(), 0);
    }

    @Override
    public void setMotivationFontTheme(MotivationFontTheme motivationFontTheme) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString(PreferenceKey.MotivationFontTheme.getKey(), this.fontThemeAdapter.toJson(motivationFontTheme));
        editor.commit();
    }

    @Override
    public int getFreeCategoryId() {
        return this.prefs.getInt(PreferenceKey.FreeCategoryId.getKey(), 0);
    }

    @Override
    public Purchase getCurrentActivePurchase() {
        String json = "";
        String string = prefs.getString(PreferenceKey.CurrentActivePurchase.getKey(), json);
        if(string != null) {
            json = string;
        }

        try {
            return new Gson().fromJson(json, Purchase.class);
        }
        catch(Exception ignored) {
            return null;
        }
    }

    @Override
    public void disableFreeTrial() {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(PreferenceKey.CanUseFreeTrial.getKey(), false);
        editor.commit();
    }

    @Override
    public Gender getUserGender() {
        Gender gender;
        String fallback = "";
        String string = prefs.getString(PreferenceKey.UserGender.getKey(), fallback);
        if(string == null) {
            string = fallback;
        }

        try {
            gender = new Gson().fromJson(string, Gender.class);
            if(gender == null) {
                gender = Gender.Skipped;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            gender = Gender.Skipped;
        }

        return gender;
    }

    @Override
    public AppThemeAdapter.AppThemeMode getAppTheme() {
        AppThemeAdapter.AppThemeMode themeMode;
        String fallback = "";
        String string = prefs.getString(PreferenceKey.AppTheme.getKey(), fallback);
        if(string == null) {
            string = fallback;
        }

        try {
            themeMode = new Gson().fromJson(string, AppThemeAdapter.AppThemeMode.class);
            if(themeMode == null) {
                themeMode = AppThemeAdapter.AppThemeMode.System;
            }
        }
        catch(Exception ignored) {
            themeMode = AppThemeAdapter.AppThemeMode.System;
        }

        return themeMode;
    }

    @Override
    public long getPremiumDialogShownTimeStamp() {
        return this.prefs.getLong(PreferenceKey.PremiumDialogShownTimeStamp.getKey(), 0);
    }

    @Override
    public void setMotivationBackgroundTheme(MotivationBackgroundTheme motivationBackgroundTheme) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString(PreferenceKey.MotivationBackgroundTheme.getKey(), this.backgroundThemeAdapter.toJson(motivationBackgroundTheme));
        editor.commit();
    }

    @Override
    public String getUserName() {
        String string = this.prefs.getString(PreferenceKey.UserName.getKey(), "");
        return string != null ? string : "";
    }

    @Override
    public void setUserGender(Gender gender) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString(PreferenceKey.UserGender.getKey(), new Gson().toJson(gender));
        editor.commit();
    }

    @Override
    public void setCurrentShownMotivationIndex(int index) {
        Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt(PreferenceKey.CurrentShownMotivationIndex.getKey(), index);
        editor.commit();
    }
}
