package app.ad.service

import ad.api.AdApi

/** The ad server's API as the report code uses it. */
class AdService(val api: AdApi)
