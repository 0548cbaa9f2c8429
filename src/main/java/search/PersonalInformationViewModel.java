/*
 * Exposes the stored user gender to observers as LiveData.
 */
package search;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import ui.onboarding.select_gender.Gender;

public final class PersonalInformationViewModel extends BaseViewModel{
   public final MutableLiveData<Gender> genderLiveData;

   public PersonalInformationViewModel() {
      // postValue sets the value in a later main-thread task, so genderLiveData.getValue() can
      // still be null just after construction.
      MutableLiveData<Gender> gender = new MutableLiveData<>();
      // Seeded once, at construction, with the gender from getUserRepository().
      gender.postValue(getUserRepository().getUserGender());
      this.genderLiveData = gender;
  }
}
