package app.viewmodel;

import androidx.lifecycle.w_2;

import app.onboarding.OnBoardingData;

import app.categories.Category;

import app.notify.MotivationSettings;

import ui.onboarding.select_gender.Gender;

import app.ui.base.BaseViewModel;

public final class PlanViewModel extends BaseViewModel {
    public boolean isLoading;
    public final w_2<OnBoardingData> plans;

    public PlanViewModel() {
        w_2<OnBoardingData> plansData = new w_2<>();
        // Seeds plans with defaults: gender skipped, no category, whole-day intensity, a morning
        // slot (9, 0) and an evening slot (21, 0).
        plansData.l(new OnBoardingData(Gender.Skipped, Category.None, MotivationSettings.IntensityLevel.WholeDay, new MotivationSettings.TimeSlot(9, 0, MotivationSettings.SlotType.Morning), new MotivationSettings.TimeSlot(21, 0, MotivationSettings.SlotType.Evening)));
        this.plans = plansData;
    }
}
