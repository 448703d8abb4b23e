// Stand-in for the BDConvert ad-conversion SDK's device-id supplier (under its shrinker name): App
// only hands it to the config.
package ca

class j
