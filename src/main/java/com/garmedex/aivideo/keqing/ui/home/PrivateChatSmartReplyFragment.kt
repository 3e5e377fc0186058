package com.garmedex.aivideo.keqing.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garmedex.aivideo.R
import com.garmedex.common.bean.dto.PPLKAccountInfo

/** 私信智回: the private-message smart reply of the account passed as "PPLKAccountInfo", and whether it is on. */
class PrivateChatSmartReplyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_keqing_feature_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val info = arguments?.getParcelable<PPLKAccountInfo>("PPLKAccountInfo") as? PPLKAccountInfo
        view.findViewById<TextView>(R.id.tv_feature_title).setText(R.string.keqing_private_chat_smart_reply)
        view.findViewById<TextView>(R.id.tv_feature_status).setText(
            if (info?.msgIntelligenceResp?.status == true) R.string.keqing_feature_on else R.string.keqing_feature_off
        )
    }
}
