/*
 * Builds the user tab as one Compose card with a single settings row that launches the settings
 * screen with the account values the fragment was created with. newInstance packs token, id and
 * phone into the fragment arguments, and onCreateView reads them back when the click is set up.
 * WxSetting is the shared row composable: an optional icon, a title and a trailing arrow, all one
 * click target.
 */
package com.talrevo.korean.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.talrevo.korean.R
import com.talrevo.korean.ui.page.WxSettingActivity
import com.talrevo.korean.utils.clickableNoRipple

/**
 * The personal-centre tab of WxMainActivity: its settings row opens WxSettingActivity for the
 * class-centre user that token, id (fansId there) and phone name.
 */
class WxUserFragment : Fragment() {
    companion object {
        /**
         * The values travel in the arguments Bundle instead of constructor parameters because
         * Android re-creates fragments through the no-argument constructor and keeps only the
         * arguments.
         */
        fun newInstance(token: String, id: Int, phone: String) = WxUserFragment().apply {
            arguments = Bundle().apply {
                putString("token", token)
                putInt("id", id)
                putString("phone", phone)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must come from newInstance or be given an equivalent Bundle.
        val args = requireArguments()
        // The fragment's whole view is this ComposeView, so no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // Padding is applied twice. The outer 20/16dp sits outside the white rounded
                // background as a margin, and the inner 20dp sits inside it as the content inset.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 16.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(14.dp))
                        .padding(20.dp)
                ) {
                    // Passing -1 means no icon, so the row shows only the title and the arrow. The
                    // id is stored under "id" but sent as "fansId". getInt falls back to -1 when
                    // the key is absent, and a missing string is passed on as a null extra.
                    WxSetting(-1, "设置", onClick = {
                        startActivity(
                            Intent(requireContext(), WxSettingActivity::class.java)
                                .putExtra("phone", args.getString("phone"))
                                .putExtra("token", args.getString("token"))
                                .putExtra("fansId", args.getInt("id", -1))
                        )
                    })
                }
            }
        }
    }
}

/**
 * One settings row: the icon (none when icon is -1), the title and an arrow. A tap anywhere on the
 * row calls onClick.
 */
@Composable
fun WxSetting(icon: Int, title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoRipple(onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Any value other than -1 is treated as a drawable id and handed to painterResource.
        if (icon != -1) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
        // weight(1f) lets the title take all the remaining width, which pushes the arrow to the
        // right edge.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Color(0xFF111111),
            fontSize = 14.sp
        )
        Image(
            painter = painterResource(id = R.drawable.icon_msgright_arrow),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
    }
}
