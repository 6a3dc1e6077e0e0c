package targetsettingitems

/** A row of the target settings list (a subscription header or an event-type switch). */
typealias TargetSettingItem = app.targetsettings.items.TargetSettingBase
