package search;

import androidx.lifecycle.w_2;

import app.ui.base.BaseViewModel;
import ui.onboarding.select_gender.Gender;

public final class SearchViewModel extends BaseViewModel{
   public final w_2<Gender> results;

   public SearchViewModel() {
      w_2<Gender> results = new w_2<>();
      // Seeded once, at construction, with the gender from getUserRepository().
      results.l(getUserRepository().getGender());
      this.results = results;
  }
}
