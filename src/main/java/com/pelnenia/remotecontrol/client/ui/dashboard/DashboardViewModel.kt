package com.pelnenia.remotecontrol.client.ui.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelnenia.remotecontrol.client.R

class DashboardViewModel(app: Application) : AndroidViewModel(app) {
    val text: LiveData<String> = MutableLiveData(app.getString(R.string.app_name))
}
