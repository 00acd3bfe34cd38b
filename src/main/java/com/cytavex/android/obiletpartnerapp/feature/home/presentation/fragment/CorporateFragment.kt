/*
 * Fills a static corporate information screen from six string resources. There is a title and a
 * detail text for each of the vision, mission and quality sections. Each pair is passed to its
 * text view through the setAndShowTextViewIfTextExists helper when the fragment loads. No user
 * input or data flow is involved.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment

import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexFragment
import com.cytavex.android.obiletpartnerapp.core.ui.util.UiHelpers.setAndShowTextViewIfTextExists
import com.cytavex.android.obiletpartnerapp.databinding.FragmentCorporateBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CorporateFragment : CytavexFragment<FragmentCorporateBinding>(FragmentCorporateBinding::inflate) {

    override fun onFragmentLoad() {
        super.onFragmentLoad()

        // The nested also blocks only bind names to the six strings; nothing is transformed.
        // Adding a section means adding one more lookup level and one more call inside
        // binding.apply.
        getString(R.string.vision).also { visionTitle ->
            getString(R.string.vision_detail).also { visionDetail ->
                getString(R.string.mission).also { missionTitle ->
                    getString(R.string.mission_detail).also { missionDetail ->
                        getString(R.string.quality).also { qualityTitle ->
                            getString(R.string.quality_detail).also { qualityDetail ->

                                binding.apply {

                                    // Every text view goes through the same helper, so any display
                                    // rule for empty texts applies alike to all six.
                                    visionTitleTextView.setAndShowTextViewIfTextExists(visionTitle)

                                    visionDetailTextView.setAndShowTextViewIfTextExists(visionDetail)

                                    missionTitleTextView.setAndShowTextViewIfTextExists(missionTitle)

                                    missionDetailTextView.setAndShowTextViewIfTextExists(missionDetail)

                                    qualityTitleTextView.setAndShowTextViewIfTextExists(qualityTitle)

                                    qualityDetailTextView.setAndShowTextViewIfTextExists(qualityDetail)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
