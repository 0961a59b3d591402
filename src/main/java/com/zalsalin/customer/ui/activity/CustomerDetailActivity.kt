/*
 * One form serves both kinds of after-sales request; the type extra picks the title and the
 * issuesId sent. Submitting trims both fields and stops with a toast if either is blank. Otherwise
 * it sends them through CustomerRepository. On success it toasts and closes the page; on failure
 * it toasts and keeps the form so the user can try again.
 */
package com.zalsalin.customer.ui.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.zalsalin.customer.R

import common.CustomerRepository

/**
 * The after-sales form: extra "type" 0 asks for help with an advert refund (record issuesId 20),
 * 1 is app feedback (issuesId 21).
 */
class CustomerDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_detail)
        ImmersionBar.with(this)
            .IIz0zslb()
            .ZboIZbB1Zo5()
        // A missing extra reads as 0, so the page opens as a refund request. Any value other than
        // 0 counts as feedback.
        val type = intent.getIntExtra("type", 0)
        findViewById<TextView>(R.id.title).setText(if (type == 0) R.string.form_title_refund else R.string.form_title_feedback)
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.submit).setOnClickListener {
            submit(if (type == 0) 20L else 21L)
        }
    }

    fun submit(issuesId: Long) {
        // Trimming first means input made only of spaces counts as empty.
        val content = findViewById<EditText>(R.id.et_content).text.toString().trim()
        val contact = findViewById<EditText>(R.id.et_contact).text.toString().trim()
        if (content.isEmpty() || contact.isEmpty()) {
            Toast.makeText(this, R.string.form_empty, Toast.LENGTH_SHORT).show()
            return
        }
        CustomerRepository.instance.submitAfterSalesForm(issuesId, content, contact, object : CustomerRepository.Callback {
            override fun onSuccess(result: Any) {
                Toast.makeText(this@CustomerDetailActivity, R.string.submit_success, Toast.LENGTH_SHORT).show()
                finish()
            }

            override fun onFailure() {
                Toast.makeText(this@CustomerDetailActivity, R.string.submit_failed, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
