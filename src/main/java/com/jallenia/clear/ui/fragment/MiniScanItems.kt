/*
 * Defines the steps a mini-tool scan can list; each subclass fixes only the title shown for it.
 * MiniScanningActivity.start keeps just the MiniScanItem entries of its mixed list and passes
 * their titles on in order.
 */
package com.jallenia.clear.ui.fragment

/** One step of a mini-tool scan, shown by MiniScanningActivity under its title. */
open class MiniScanItem(val title: String)

class BatteryOptimizationItem : MiniScanItem("电池优化")

class BeltaFenItem : MiniScanItem("手机加速")

class CoolDownInitialItem : MiniScanItem("检测手机温度")

class CoolDownScanItem : MiniScanItem("降温处理")

class VirusScanItem : MiniScanItem("病毒扫描")

class SpeedMonitoringItem : MiniScanItem("网速监测")

class AppHealthInitialItem : MiniScanItem("检测应用健康")

class TimeConsumingInitialItem : MiniScanItem("检测耗时应用")

class AppHealthFinalItem : MiniScanItem("应用健康优化")

class TimeConsumingFinalItem : MiniScanItem("耗时应用优化")

class FileCompressInitialItem : MiniScanItem("检测可压缩文件")

class FileCompressFinalItem : MiniScanItem("文件压缩")

class ViewDuplicateInitialItem : MiniScanItem("检测重复文件")

class ViewDuplicateFinalItem : MiniScanItem("重复文件整理")

class ApkCollectorItem : MiniScanItem("安装包收集")
