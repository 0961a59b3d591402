package com.elrirex.elwmdcb.bean.dj;

import java.io.Serializable;

/**
 * A customer-service record: issuesId 20 is an advert refund request, 21 app feedback.
 */
public class KSLYHelpQuestionBean implements Serializable {
    public long id;
    public long issuesId;
    public String content;
    public String contact;
    public String createTime;
}
