#!/usr/bin/env python3
"""Android part of the Maven build: unpacks the AARs onto the class path, makes R with Debian's aapt
and writes Robolectric's test_config.properties.  Usage: android.py <project dir> <build dir>"""
import os, re, subprocess, sys, zipfile, shutil, glob

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
R_PACKAGES = ["tools.shenle.slbaseandroid", "com.jaldabex.library.base", "com.valvoza.uilibrary",
                "com.valvoza.module.manager", "com.valvoza.module.wzsp", "com.tencent.liteav.demo.play"]

base, target = sys.argv[1], sys.argv[2]
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
aars_dir = os.path.join(target, "aars")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")


def aar_list(name):
    path = os.path.join(target, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unjar(data_zip, out):
    for info in data_zip.infolist():
        if info.is_dir() or info.filename.startswith("META-INF/") and not info.filename.endswith(".kotlin_module"):
            continue
        dest = os.path.join(out, info.filename)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, "wb") as f:
            f.write(data_zip.read(info))


def fix_res(src, dst):
    """aapt v1 can't read some aapt2-only syntax of newer AARs: rewrite it."""
    shutil.copytree(src, dst)
    for path in glob.glob(os.path.join(dst, "**/*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        folder = os.path.basename(os.path.dirname(path))
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                     lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
        new = new.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
        new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
        if not folder.startswith("values"):
            new = new.replace('="@id/', '="@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


runtime = aar_list("aar-runtime.txt")
test_only = [a for a in aar_list("aar-test.txt") if a not in runtime]
res_dirs, packages = [], []
stamp = os.path.join(target, "aars.stamp")
fresh = not os.path.exists(stamp) or open(stamp).read() != "\n".join(runtime + test_only)
for aar in runtime + test_only:
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aars_dir, name)
    with zipfile.ZipFile(aar) as z:
        if fresh:
            shutil.rmtree(out, ignore_errors=True)
            z.extractall(out)
        dest = classes if aar in runtime else test_classes
        for inner in ["classes.jar"] + [n for n in z.namelist() if n.startswith("libs/") and n.endswith(".jar")]:
            jar = os.path.join(out, inner)
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as j:
                    unjar(j, dest)
    m = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read())
    if m:
        packages.append(m.group(1))
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        fixed = os.path.join(out, "res-aapt1")
        if fresh or not os.path.isdir(fixed):
            shutil.rmtree(fixed, ignore_errors=True)
            fix_res(res, fixed)
        res_dirs.append(fixed)
open(stamp, "w").write("\n".join(runtime + test_only))

gen = os.path.join(target, "generated-sources/r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk_dir = os.path.join(target, "android")
os.makedirs(apk_dir, exist_ok=True)
apk = os.path.join(apk_dir, "resources.apk")
extra = sorted(set(R_PACKAGES + packages) - {"com.valvoza.bbsc"})
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
       "-I", FRAMEWORK_RES, "-A", os.path.join(base, "src/main/assets"), "-S", os.path.join(base, "src/main/res")]
for r in res_dirs:
    cmd += ["-S", r]
cmd += ["-J", gen, "--extra-packages", ":".join(extra), "-F", apk]
subprocess.run(cmd, check=True)

r_files = glob.glob(os.path.join(gen, "**/R.java"), recursive=True)
os.makedirs(classes, exist_ok=True)
subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", classes] + r_files, check=True)

config = os.path.join(test_classes, "com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.valvoza.bbsc\n"
            % (manifest, apk))
