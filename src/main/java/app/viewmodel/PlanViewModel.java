/*
 * Holds onboarding choices in LiveData. At construction the choices are set to defaults: gender
 * skipped, no category, whole-day intensity, and one morning and one evening time slot.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.kk.grow.motivation.ui.onboarding.data.OnBoardingData;
import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import app.categories.Category;

import app.notify.MotivationSettings;

import ui.onboarding.select_gender.Gender;

import app.ui.base.BaseViewModel;

public final class PlanViewModel extends BaseViewModel {
    public boolean isLoading;
    public final MutableLiveData<OnBoardingData> plans;
    // The category stream OnBoardingMainFragment watches for the paywall; nothing posts to it yet.
    public final MutableLiveData<DisplayCategory> navigationEvents = new MutableLiveData<>();

    public PlanViewModel() {
        MutableLiveData<OnBoardingData> plansData = new MutableLiveData<>();
        // postValue hands the value to the main thread later, so code that reads plans right after
        // construction may still find it empty.
        plansData.postValue(new OnBoardingData(Gender.Skipped, Category.None, MotivationSettings.IntensityLevel.WholeDay, new MotivationSettings.TimeSlot(9, 0, MotivationSettings.SlotType.Morning), new MotivationSettings.TimeSlot(21, 0, MotivationSettings.SlotType.Evening)));
        this.plans = plansData;
    }
}
