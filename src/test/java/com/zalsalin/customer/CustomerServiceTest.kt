/*
 * Exercises the customer-service screens under Robolectric against AppRule's per-test server: the
 * contact page and its clickable spans, the refund dialog and its countdown, the form that posts a
 * record, and the record center that lists records. Helpers launch the form with a type extra,
 * fill and submit it, and seed records straight through RetrofitClient.
 */
package com.zalsalin.customer

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrirex.elwmdcb.network.RetrofitClient
import com.zalsalin.customer.ui.activity.CourseBackActivity
import com.zalsalin.customer.ui.activity.CustomerDetailActivity
import com.zalsalin.customer.ui.activity.CustomerServiceCenterActivity
import com.zalsalin.customer.ui.activity.SpecialCustomerServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testutil.AppRule
import testutil.settle
import testutil.texts
import testutil.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    @get:Rule
    val app = AppRule()

    /**
     * A view click does not reach spans, so the single ClickableSpan over the text is invoked
     * directly; single() fails if there is none or more than one.
     */
    private fun clickSpan(view: TextView) =
        (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(view) }

    private fun form(type: Int) = app.launch(CustomerDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity::class.java).putExtra("type", type))

    private fun fill(page: CustomerDetailActivity, content: String, contact: String) {
        page.findViewById<EditText>(R.id.et_content).setText(content)
        page.findViewById<EditText>(R.id.et_contact).setText(contact)
        page.findViewById<View>(R.id.submit).performClick()
    }

    /**
     * Blocks on the first emission, so the record is on the server before any page launches; its
     * content is 问题 followed by the id.
     */
    private fun addRecord(issuesId: Long) = RetrofitClient.api.afterSalesForm(
        RetrofitClient.jsonBody(mapOf("issuesId" to issuesId, "content" to "问题$issuesId", "contact" to "13800000000"))).blockingFirst()

    @Test
    fun servicePageShowsServerContactsAndOpensItsScreens() {
        val page = app.launch(SpecialCustomerServiceActivity::class.java)
        val phone = page.findViewById<TextView>(R.id.custom_phone)
        val email = page.findViewById<TextView>(R.id.custom_email)
        waitUntil { phone.text.isNotEmpty() && email.text.isNotEmpty() }
        assertEquals("客服电话：400-820-1234", phone.text.toString())
        assertEquals("客服邮箱：service@kefu-example.com    复制", email.text.toString())

        clickSpan(phone)
        // The phone span starts a dial intent, which only prefills the number, rather than a call.
        val dial = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-820-1234", dial.dataString)
        // The e-mail span copies only the address, not the trailing copy label.
        clickSpan(email)
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("service@kefu-example.com", clipboard.primaryClip!!.getItemAt(0).text)

        page.findViewById<View>(R.id.to_record_center).performClick()
        app.launchNext(page, CustomerServiceCenterActivity::class.java)
        page.findViewById<View>(R.id.advise_app).performClick()
        // advise_app opens the form as type 1, the kind whose records use issuesId 21.
        assertEquals(1, app.launchNext(page, CustomerDetailActivity::class.java).intent.getIntExtra("type", -1))
    }

    @Test
    fun refundDialogCountsDownThenOpensRefundPageOrForm() {
        val page = app.launch(SpecialCustomerServiceActivity::class.java)
        // The dialog is opened anew for each button, since a button click dismisses it.
        for (button in listOf(R.id.button_1, R.id.button_2)) {
            page.findViewById<View>(R.id.advise_adv).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertFalse(shadowOf(dialog).isCancelable)
            val button1 = dialog.findViewById<TextView>(R.id.button_1)
            val button2 = dialog.findViewById<TextView>(R.id.button_2)
            // The first idle starts the count at 5 seconds with both buttons disabled. Only the
            // fifth second enables them, drops the count from the label and sets the blue
            // background.
            ShadowLooper.idleMainLooper()
            assertEquals("快速退款 (5s)", button1.text.toString())
            assertFalse(button1.isEnabled || button2.isEnabled)
            ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
            assertFalse(button1.isEnabled || button2.isEnabled)
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            assertTrue(button1.isEnabled && button2.isEnabled)
            assertEquals("快速退款", button1.text.toString())
            assertEquals(R.drawable.bg_customer_blue, shadowOf(button1.background).createdFromResId)

            dialog.findViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
        }
        // nextStartedActivity takes the latest intent first, so reversing restores click order:
        // button_1 opened the quick-refund page, and button_2 opened the form as type 0.
        val intents = listOf(shadowOf(page).nextStartedActivity, shadowOf(page).nextStartedActivity).reversed()
        assertEquals(CourseBackActivity::class.java.name, intents[0].component!!.className)
        assertEquals(CustomerDetailActivity::class.java.name, intents[1].component!!.className)
        assertEquals(0, intents[1].getIntExtra("type", -1))
    }

    @Test
    fun formPostsARecordWithTheIssueIdOfItsType() {
        // Type 0 posts issuesId 20 and type 1 posts 21. The page finishes once the post succeeds,
        // and last() reads this iteration's record, since records accumulate.
        for ((type, issuesId) in listOf(0 to 20L, 1 to 21L)) {
            val page = form(type)
            fill(page, "广告扣费未退款 $type", "13800000000")
            waitUntil { page.isFinishing }
            val record = app.server.records().last()
            assertEquals(listOf(issuesId, "广告扣费未退款 $type", "13800000000"),
                listOf(record["issuesId"], record["content"], record["contact"]))
        }
    }

    @Test
    fun emptyFormIsRefused() {
        val page = form(0)
        // Blank content is refused with a toast; settle lets any stray request land, so the empty
        // record list is final.
        fill(page, "  ", "13800000000")
        assertEquals("请填写问题描述和联系方式", ShadowToast.getTextOfLatestToast())
        settle()
        assertTrue(app.server.records().isEmpty())
        assertFalse(page.isFinishing)
    }

    @Test
    fun failedSubmitKeepsTheForm() {
        val page = form(1)
        // With the server stopped the post fails, which must show a toast and leave the page open.
        app.server.stop()
        fill(page, "闪退", "13800000000")
        waitUntil { ShadowToast.getTextOfLatestToast() == "提交失败，请稍后重试" }
        assertFalse(page.isFinishing)
    }

    @Test
    fun recordCenterListsRefundAndFeedbackRecords() {
        // issuesId 7 is neither the refund id 20 nor the feedback id 21, so the list holds two
        // items, with the 20 record first.
        listOf(20L, 7L, 21L).forEach { addRecord(it) }
        val page = app.launch(CustomerServiceCenterActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter != null }
        // The adapter arrives after launch, so a manual measure and layout creates the item views
        // read below.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf("广告退款", "问题20", "13800000000"), texts(list.getChildAt(0)).take(3))
        assertEquals("应用反馈", texts(list.getChildAt(1)).first())
        assertTrue(page.findViewById<View>(R.id.tips).isShown)
        assertFalse(page.findViewById<View>(R.id.no_data).isShown)
    }

    @Test
    fun recordCenterWithoutSuchRecordsShowsNoData() {
        addRecord(7L)
        val page = app.launch(CustomerServiceCenterActivity::class.java)
        // A lone id-7 record qualifies for nothing, so no_data shows while tips and the list stay
        // hidden.
        waitUntil { page.findViewById<View>(R.id.no_data).isShown }
        assertFalse(page.findViewById<View>(R.id.tips).isShown)
        assertFalse(page.findViewById<View>(R.id.recyclerView).isShown)
    }

    @Test
    fun quickRefundPageShowsTheStepsAndCloses() {
        val page = app.launch(CourseBackActivity::class.java)
        val shown = texts(page.window.decorView)
        // The three refund steps are the last visible texts in the window, in order.
        assertEquals(listOf("1、打开对应广告页或支付宝/微信账单详情页", "2、找到商家联系方式", "3、直接向商家要求退款"), shown.takeLast(3))
        page.findViewById<View>(R.id.toolbar_back).performClick()
        assertTrue(page.isFinishing)
    }
}
