package com.torlator.awe.analytics.implementation.omniture
