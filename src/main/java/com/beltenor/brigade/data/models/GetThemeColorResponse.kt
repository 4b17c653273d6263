package com.beltenor.brigade.data.models

/**
 * Extends ArrayList, so the response is itself a list of GetThemeColorResponseItem entries.
 */
class GetThemeColorResponse : ArrayList<GetThemeColorResponseItem>()
