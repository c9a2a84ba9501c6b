package com.torlator.awe.analytics.implementation.comscore.video
