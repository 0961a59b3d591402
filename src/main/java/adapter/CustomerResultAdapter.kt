/*
 * Binds a fixed list of customer-service records into RecyclerView rows inflated from
 * item_customer_result. onCreateViewHolder inflates each row unattached because the RecyclerView
 * attaches rows itself. The ViewHolder finds its four text views once, and onBindViewHolder fills
 * them from the record at that position.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrirex.elwmdcb.bean.dj.KSLYHelpQuestionBean
import com.zalsalin.customer.R

/**
 * The record center's list: each record's kind, what was written, the contact and when.
 */
class CustomerResultAdapter(private val context: Context, private val list: List<KSLYHelpQuestionBean>) :
    RecyclerView.Adapter<CustomerResultAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val type: TextView = view.findViewById(R.id.item_type)
        val content: TextView = view.findViewById(R.id.item_content)
        val contact: TextView = view.findViewById(R.id.item_contact)
        val time: TextView = view.findViewById(R.id.item_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_result, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Only issuesId 20 gets the refund label; 21 and any other value, 0 included, get the
        // feedback label.
        holder.type.setText(if (item.issuesId == 20L) R.string.record_type_refund else R.string.record_type_feedback)
        holder.content.text = item.content
        holder.contact.text = item.contact
        holder.time.text = item.createTime
    }

    override fun getItemCount() = list.size
}
