// Stand-in for the maker's com.ly.tool library (not served by any registry): names of functions,
// server config values and paid features.
package com.ly.tool.constants

enum class FunctionEnum { CHAT_FUNCTION }

enum class SysConfigEnum { FREE_TRIALS, AITOOL_CONTINUOUS_CHAT_COUNT, USE_PHONE_ONEKEY_LOGIN }

enum class FeatureEnum { AI_TOOL }
