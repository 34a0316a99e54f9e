#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

1. Sources: links each file that the lists build/sources/*.txt name (or only the lists given as
   the third argument, comma-separated) into target/selected, the folder that Maven
   compiles. A line is a file or folder under src/main/java; a folder takes its whole subtree, a
   folder ending in /* only the files directly in it; # starts a comment. Links the tests of
   src/test/java (or only the files and folders that the fourth argument names) into
   target/selected-test.
2. AARs: unpacks the classes of every AAR on the class path (target/classpath-*.txt, written by
   maven-dependency-plugin) into target/classes (test-only AARs too), so that kotlinc, javac and
   surefire see them; unpacks their res/ and manifests into target/aars.
3. Resources: links src/main/res with the AARs' res/ through Debian's aapt into target/resources.apk
   and writes R for the app's package, for each R package that the selected sources import and for
   each library package (target/generated-sources/r).
4. Writes com/android/tools/test_config.properties, through which Robolectric loads the app's
   manifest and resources.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")  # then the build folder, the lists
SRC = os.path.join(BASE, "src/main/java")
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, "target")
TESTS_ONLY = [t.strip().rstrip("/") for t in (sys.argv[4] if len(sys.argv) > 4 else "").split(",") if t.strip()]
LISTS = [l for l in (sys.argv[3] if len(sys.argv) > 3 else "").split(",") if l.strip()]
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src/main/res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def read_list(path):
    out = []
    for line in open(path, encoding="utf-8"):
        line = line.split("#")[0].strip().removeprefix("src/main/java/").rstrip("/")
        if line:
            out.append(line)
    return out


def selected_files():
    files = set()
    lists = [os.path.join(BASE, l.strip()) for l in LISTS] or sorted(
        os.path.join(BASE, "build/sources", f) for f in os.listdir(os.path.join(BASE, "build/sources")) if f.endswith(".txt"))
    for entry in [e for l in lists for e in read_list(l)]:
        if entry.endswith("/*"):
            d = os.path.join(SRC, entry[:-2])
            files |= {os.path.join(entry[:-2], f) for f in os.listdir(d) if os.path.isfile(os.path.join(d, f))}
        elif os.path.isfile(os.path.join(SRC, entry)):
            files.add(entry)
        elif os.path.isdir(os.path.join(SRC, entry)):
            for dp, _, fn in os.walk(os.path.join(SRC, entry)):
                files |= {os.path.relpath(os.path.join(dp, f), SRC) for f in fn}
        else:
            sys.exit(f"build/sources: no such file or folder under src/main/java: {entry}")
    return sorted(f for f in files if f.endswith((".kt", ".java")))


def link_sources(files, src=SRC, name="selected"):
    out = os.path.join(TARGET, name)
    shutil.rmtree(out, ignore_errors=True)
    for rel in files:
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(src, rel), dst)
    os.makedirs(out, exist_ok=True)


def test_files():
    root = os.path.join(BASE, "src/test/java")
    files = [os.path.relpath(os.path.join(dp, f), root) for dp, _, fn in os.walk(root) for f in fn
             if f.endswith((".kt", ".java"))]
    return [f for f in files if not TESTS_ONLY or any(f == t or f.startswith(t + "/") for t in TESTS_ONLY)]


def classpath(name):
    path = os.path.join(TARGET, f"classpath-{name}.txt")
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


# Resource forms that aapt 1 does not read, written in forms that it does.
ID_TAG = re.compile(r"<id\s+name=\"([^\"]+)\"\s*/>")
ANDROID_ATTR_FORMAT = re.compile(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:)")
FRACTION_DIMEN = re.compile(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>")
MACRO = re.compile(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", re.S)
ATTR = re.compile(r"[ \t]*<attr\s[^>]*?name=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)[ \t]*\n?", re.S)
STYLEABLE = re.compile(r"<declare-styleable\b.*?</declare-styleable>", re.S)


def dedupe_attrs(text):
    """Keeps the first declaration of an attribute at the top level and in each styleable."""
    def once(seen):
        def keep(m):
            if m.group(1) in seen:
                return ""
            seen.add(m.group(1))
            return m.group(0)
        return keep
    out, pos, top = [], 0, set()
    for block in STYLEABLE.finditer(text):
        out.append(ATTR.sub(once(top), text[pos:block.start()]))
        out.append(ATTR.sub(once(set()), block.group(0)))
        pos = block.end()
    out.append(ATTR.sub(once(top), text[pos:]))
    return "".join(out)


def fix_values(res_dir, macros):
    for dp, _, fn in os.walk(res_dir):
        for f in fn:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(dp, f)
            text = open(path, encoding="utf-8").read()
            new = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
            new = ANDROID_ATTR_FORMAT.sub(r"<attr \1", new)
            new = new.replace('"@id/', '"@+id/')
            new = FRACTION_DIMEN.sub(r'<item name="\1" type="dimen">\2</item>', new)
            for name, value in MACRO.findall(new):
                macros[name] = value.strip()
            new = MACRO.sub("", new)
            if os.path.basename(dp).startswith("values"):
                new = dedupe_attrs(new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def apply_macros(res_dir, macros):
    if not macros:
        return
    pattern = re.compile(r"@macro/([\w.]+)")
    for dp, _, fn in os.walk(res_dir):
        for f in fn:
            if f.endswith(".xml"):
                path = os.path.join(dp, f)
                text = open(path, encoding="utf-8").read()
                new = pattern.sub(lambda m: macros.get(m.group(1), m.group(0)), text)
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)


def unpack_aars():
    main = [p for p in classpath("main") if p.endswith(".aar")]
    test_only = [p for p in classpath("test") if p.endswith(".aar") and p not in main]
    stamp = os.path.join(TARGET, "aars", ".stamp")
    want = "\n".join(main + ["--test--"] + test_only)
    libs = []
    for aar in main:
        libs.append(os.path.join(TARGET, "aars", os.path.basename(aar)[:-4]))
    if os.path.exists(stamp) and open(stamp).read() == want and \
            os.path.exists(os.path.join(TARGET, "classes", "androidx")):
        return libs
    shutil.rmtree(os.path.join(TARGET, "aars"), ignore_errors=True)
    macros = {}
    for aar in main + test_only:
        dest = os.path.join(TARGET, "aars", os.path.basename(aar)[:-4])
        classes = os.path.join(TARGET, "classes")
        os.makedirs(classes, exist_ok=True)
        with zipfile.ZipFile(aar) as z:
            for member in z.namelist():
                if member.startswith("res/") or member in ("AndroidManifest.xml", "R.txt"):
                    z.extract(member, dest)
                elif member == "classes.jar" or (member.startswith("libs/") and member.endswith(".jar")):
                    jar = z.extract(member, dest)
                    with zipfile.ZipFile(jar) as j:
                        j.extractall(classes, [n for n in j.namelist() if not n.startswith("META-INF/MANIFEST")])
        if os.path.isdir(os.path.join(dest, "res")):
            fix_values(os.path.join(dest, "res"), macros)
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            apply_macros(os.path.join(lib, "res"), macros)
    open(stamp, "w").write(want)
    return libs


def manifest_package(path):
    m = re.search(r"package=\"([\w.]+)\"", open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def r_packages(files):
    """R packages that the selected sources name: import x.y.R, import x.y.R.z, x.y.R.z in code."""
    found = set()
    pattern = re.compile(r"\b((?:[a-z_][\w]*\.)*[a-z_][\w]*)\.R(?:\.|$|\s|;)", re.M)
    for rel in files:
        for pkg in pattern.findall(open(os.path.join(SRC, rel), encoding="utf-8", errors="replace").read()):
            if "." in pkg or pkg in ("app",):
                found.add(pkg)
    found.discard("android")
    return found


def framework_ids(kind):
    """android.R.<kind> of android-all (the Android that the app runs on), name to id."""
    jar = next((p for p in classpath("main") if "android-all" in os.path.basename(p)), None)
    out = subprocess.run(["javap", "-constants", "-cp", jar, f"android.R${kind}"], capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", out)}


PLACEHOLDER = {"attr": '<attr name="{0}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
               "color": '<color name="{0}">#ff000000</color>', "dimen": '<dimen name="{0}">0dp</dimen>',
               "style": '<style name="{0}"/>', "string": '<string name="{0}"></string>',
               "integer": '<integer name="{0}">0</integer>', "bool": '<bool name="{0}">false</bool>'}


def extra_framework(names):
    """A resource package named android that declares the framework resources that are newer than
    the framework-res.apk that aapt links against, with their ids from android-all, so that the
    libraries' resources link; at run time android-all's own framework resources stand there."""
    root = os.path.join(TARGET, "android-extra")
    shutil.rmtree(root, ignore_errors=True)
    os.makedirs(os.path.join(root, "res/values"))
    with open(os.path.join(root, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    decl, public = [], []
    for kind in sorted({k for k, _ in names}):
        ids = framework_ids(kind)
        for k, n in sorted(names):
            if k == kind and n in ids:
                decl.append("  " + PLACEHOLDER[kind].format(n) + "\n")
                public.append(f'  <public type="{kind}" name="{n}" id="0x{ids[n] & 0xffffffff:08x}"/>\n')
    with open(os.path.join(root, "res/values/values.xml"), "w") as f:
        f.write(f"<resources>\n{''.join(decl)}</resources>\n")
    with open(os.path.join(root, "res/values/public.xml"), "w") as f:
        f.write(f"<resources>\n{''.join(public)}</resources>\n")
    apk = os.path.join(TARGET, "android-extra.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(root, "AndroidManifest.xml"),
                    "-S", os.path.join(root, "res"), "-I", FRAMEWORK, "-F", apk], check=True, capture_output=True)
    return apk


def newer_framework_names(res_dirs):
    """The framework resources that the res dirs name and framework-res.apk lacks."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r"spec resource 0x\w+ android:(\w+)/(\w+):", dump))
    used = set()
    for d in res_dirs[1:]:
        for dp, _, fn in os.walk(d):
            for f in fn:
                if f.endswith(".xml"):
                    text = open(os.path.join(dp, f), encoding="utf-8").read()
                    used |= set(re.findall(r"@android:(\w+)/(\w+)", text))
                    used |= {("attr", n) for n in re.findall(r"\bandroid:(\w+)=", text)}
                    used |= {("attr", n) for n in re.findall(r"name=\"android:(\w+)\"", text)}
    return {u for u in used - have if u[0] in PLACEHOLDER}


def stage_navigation(res):
    """Debian's aapt knows no res/navigation: the graphs are linked as xml resources (a copy of res
    with navigation/ moved into xml/), and R gets a navigation class with their ids."""
    nav = os.path.join(res, "navigation")
    if not os.path.isdir(nav):
        return res, []
    staged = os.path.join(TARGET, "app-res")
    shutil.rmtree(staged, ignore_errors=True)
    shutil.copytree(res, staged, ignore=lambda d, names: ["navigation"] if d == res else [])
    os.makedirs(os.path.join(staged, "xml"), exist_ok=True)
    names = []
    for f in sorted(os.listdir(nav)):
        if f.endswith(".xml"):
            text = open(os.path.join(nav, f), encoding="utf-8").read()  # an <include>'s @navigation/ is now @xml/
            open(os.path.join(staged, "xml", f), "w", encoding="utf-8").write(text.replace("@navigation/", "@xml/"))
            names.append(f[:-4])
    return staged, names


def add_navigation_class(gen, names):
    """Adds R.navigation (the ids of the graphs linked as xml) to every R.java that aapt wrote."""
    for dp, _, fn in os.walk(gen):
        if "R.java" not in fn:
            continue
        path = os.path.join(dp, "R.java")
        text = open(path, encoding="utf-8").read()
        start = text.find("public static final class xml {")
        block = text[start:text.find("\n    }", start)] if start >= 0 else ""
        ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);", block))
        fields = "".join(f"        public static final int {n}={ids[n]};\n" for n in names if n in ids)
        if fields:
            cls = "    public static final class navigation {\n" + fields + "    }\n"
            text = text[:text.rstrip().rfind("}")] + cls + "}\n"
            open(path, "w", encoding="utf-8").write(text)


def link_resources(libs, files):
    app_pkg = manifest_package(MANIFEST)
    app_res, graphs = stage_navigation(APP_RES) if os.path.isdir(APP_RES) else (APP_RES, [])
    res_dirs = [app_res] if os.path.isdir(APP_RES) else []
    packages = set(r_packages(files))
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            res_dirs.append(os.path.join(lib, "res"))
        if os.path.exists(os.path.join(lib, "R.txt")) and os.path.getsize(os.path.join(lib, "R.txt")) > 0:
            packages.add(manifest_package(os.path.join(lib, "AndroidManifest.xml")))
    packages.discard(app_pkg)
    packages.discard(None)
    gen = os.path.join(TARGET, "generated-sources/r")
    missing = newer_framework_names(res_dirs)
    for _ in range(20):
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.apk")]
        if missing:
            cmd += ["-I", extra_framework(missing)]
        if packages:
            cmd += ["--extra-packages", ":".join(sorted(packages))]
        for d in res_dirs:
            cmd += ["-S", d]
        run = subprocess.run(cmd, capture_output=True, text=True)
        if run.returncode == 0:
            add_navigation_class(gen, graphs)
            return app_pkg
        new = {("attr", n) for n in re.findall(r"attribute '(\w+)' in package 'android'", run.stderr)} | \
            {("attr", n) for n in re.findall(r"attr 'android:(\w+)'", run.stderr)} | \
            set(re.findall(r"value '@android:(\w+)/(\w+)'", run.stderr))
        if not new - missing:
            sys.stderr.write(run.stderr)
            sys.exit("aapt failed")
        missing |= new
    sys.stderr.write(run.stderr)
    sys.exit("aapt failed")


def test_config(app_pkg):
    shutil.rmtree(os.path.join(TARGET, "test-classes"), ignore_errors=True)  # no stale tests
    d = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.apk')}\n")
        f.write(f"android_custom_package={app_pkg}\n")


def main():
    files = selected_files()
    link_sources(files)
    link_sources(test_files(), os.path.join(BASE, "src/test/java"), "selected-test")
    libs = unpack_aars()
    test_config(link_resources(libs, files))


if __name__ == "__main__":
    main()
