/*
 * Shows support contact details and hands each one to an outside app. On setup, the second phone
 * row is shown only when its string resource has non-blank text. Tapping the email row opens an
 * email app, and each phone row opens the dialer with its number filled in.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment

import android.content.Intent
import android.net.Uri

import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexFragment
import com.cytavex.android.obiletpartnerapp.core.ui.util.UiHelpers.visible
import com.cytavex.android.obiletpartnerapp.databinding.FragmentSupportLineBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportLineFragment : CytavexFragment<FragmentSupportLineBinding>(FragmentSupportLineBinding::inflate) {

    override fun setUpUi() {
        super.setUpUi()

        // A blank or whitespace-only resource, for example one with only spaces, hides the row. A
        // localisation with no second number then shows just the first one.
        getString(R.string.support_line_phone_second).also { secondPhoneText ->

            if(!secondPhoneText.isNullOrBlank()) {

                binding.secondPhoneInputTextview.visible(true)
            } else {

                binding.secondPhoneInputTextview.visible(false)
            }
        }
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        binding.email.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the choice to email apps, with the recipient
            // taken from the support mail string.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:${getString(R.string.support_line_mail)}")
            }

            startActivity(intent)
        }

        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call,
        // so no call permission is used.
        binding.firstPhoneInputTextview.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:${getString(R.string.support_line_phone_first)}")
                )
            )
        }

        // Reads the same resource that setUpUi checked, so this listener only fires while that row
        // is visible.
        binding.secondPhoneInputTextview.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:${getString(R.string.support_line_phone_second)}")
                )
            )
        }
    }
}
