package com.zalvenor.kreplacement.ui.user

import com.zalvenor.kreplacement.ui.main.BaseActivity

/**
 * The feedback page the user tab opens (userpage.ItemClickListener index 0). Its form and
 * submit job (app.feedback.*) are not in the build yet: the page opens empty.
 */
class FeedbackActivity : BaseActivity()
