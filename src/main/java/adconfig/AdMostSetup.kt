package adconfig

import admostutil.AdMostInitializer

typealias AdMostSetup = AdMostInitializer
