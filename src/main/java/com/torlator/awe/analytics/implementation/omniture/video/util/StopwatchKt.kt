package com.torlator.awe.analytics.implementation.omniture.video.util
