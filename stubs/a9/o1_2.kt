// Stand-in for the BDConvert ad-conversion SDK's config callback (under its shrinker name): App
// only hands it to the config.
package a9

class o1_2
