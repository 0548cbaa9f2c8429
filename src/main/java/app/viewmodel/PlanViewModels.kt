package app.viewmodel

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The activity's PlanViewModel, the one the onboarding pages share. */
fun Fragment.planViewModel(): PlanViewModel = requireActivity().getViewModel()
