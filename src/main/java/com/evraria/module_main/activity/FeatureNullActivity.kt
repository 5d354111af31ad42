/*
 * Builds its whole screen in code as one centred TextView, so no layout resource is needed.
 */
package com.evraria.module_main.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Opened by Save without all-files access: says that the feature is unavailable.
 */
class FeatureNullActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView with a bare view makes it fill the window, and gravity then centres the
        // text in it.
        setContentView(TextView(this).apply {
            text = "该功能暂不可用"
            gravity = Gravity.CENTER
        })
    }
}
