package viewholder

/** A list row callback a provider hands out (MultiProvider kind 16). */
interface ViewHolderCallback
