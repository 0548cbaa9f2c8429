package app.anim

/** The onboarding reminder carousel's name for the carousel card spacing. */
typealias NotificationCarouselHelper = ItemSpacingDecoration
